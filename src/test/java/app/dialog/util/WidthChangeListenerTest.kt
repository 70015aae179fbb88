/*
 * Robolectric test of WidthChangeListener: the view is never attached, so the test measures it at
 * a chosen width and fires the global-layout callback itself.
 */
package app.dialog.util

import android.view.View
import android.view.View.MeasureSpec
import com.tortabex.ello.grammar.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class WidthChangeListenerTest {

    // Each new width is reported once; an unchanged width removes the listener.
    @Test
    fun reportsNewWidthsUntilUnchanged() {
        val view = View(RuntimeEnvironment.getApplication())
        val widths = mutableListOf<Int>()
        view.viewTreeObserver.addOnGlobalLayoutListener(WidthChangeListener(view) { widths += it.measuredWidth })
        fun layout(width: Int) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))
            view.viewTreeObserver.dispatchOnGlobalLayout()
        }
        // Widths 0, 100, 120, 120, 200 yield 100 and 120: 0 is not reported, the repeated 120 ends
        // reporting, and 200 comes after the listener is gone.
        listOf(0, 100, 120, 120, 200).forEach { layout(it) }
        assertEquals(listOf(100, 120), widths)
    }
}
