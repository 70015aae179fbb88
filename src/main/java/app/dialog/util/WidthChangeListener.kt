package app.dialog.util

import android.view.View
import android.view.ViewTreeObserver

/** Reports each new positive measured width of the view and stops listening once a layout pass leaves the width unchanged. */
internal class WidthChangeListener(
    private val measuredView: View,
    private val widthCallback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastWidth: Int? = null

    override fun onGlobalLayout() {
        // A later pass that leaves the width equal to the last reported one ends listening, so a
        // width is never reported twice in a row.
        if (lastWidth != null && lastWidth == measuredView.measuredWidth) {
            measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        // A zero width or height counts as not yet measured and is neither reported nor ends
        // listening.
        if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
            if (lastWidth == null || lastWidth != measuredView.measuredWidth) {
                lastWidth = measuredView.measuredWidth
                widthCallback.invoke(measuredView)
            }
        }
    }
}
