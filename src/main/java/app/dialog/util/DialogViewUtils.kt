/*
 * Helpers for dialog views: they load message text, resolve colors from theme attributes or color
 * resources, test how dark a color is, and set text colors or padding only when needed.
 * applyTextColors relies on resolveColor, and none of them keeps state.
 */
package app.dialog.util

import com.afollestad.materialdialogs.MaterialDialog
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

object DialogViewUtils {
    fun resolveMessage(
        materialDialog: MaterialDialog,
        resId: Int? = null,
        fallback: Int? = null,
        html: Boolean = false
    ): CharSequence? {
        val context = materialDialog.windowContext
        // resId wins over fallback; a non-null resId of 0 does not fall through to fallback and
        // yields null.
        val resolvedRes = resId ?: fallback ?: 0
        if (resolvedRes == 0) {
            return null
        }
        val text = context.resources.getText(resolvedRes)
        // With html set, the text is flattened to a String before parsing, so any styling it
        // carried is replaced by the HTML markup.
        return if (html) Html.fromHtml(text.toString()) else text
    }

    fun resolveColor(
        context: Context,
        args: Int? = null,
        attr: Int? = null,
        fallback: (() -> Int)? = null
    ): Int {
        // A theme attribute takes precedence over the color resource in args.
        return if (attr != null) {
            val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                val resolvedColor = a.getColor(0, 0)
                // A color that resolves to 0 (unset, or fully transparent black) switches to
                // fallback when one is given.
                if (resolvedColor == 0 && fallback != null) {
                    fallback()
                } else {
                    resolvedColor
                }
            } finally {
                // The TypedArray is recycled in finally, so this also runs if fallback throws.
                a.recycle()
            }
        } else {
            ContextCompat.getColor(context, args ?: 0)
        }
    }

    // Compares the color's darkness (1 minus its perceived luminance) with the threshold
    fun hasContrast(
        fgColor: Int,
        minContrast: Double
    ): Boolean {
        // Only the exact value 0 is rejected; other alpha values are ignored by the luminance
        // formula.
        if (fgColor == Color.TRANSPARENT) {
            return false
        }
        val white = 1.0
        val fgLuminance = (0.299 * Color.red(fgColor) +
                0.587 * Color.green(fgColor) +
                0.114 * Color.blue(fgColor)) / 255
        // Example: pure black gives contrast 1.0, white gives 0.0, and grey (128,128,128) gives
        // about 0.498.
        val contrast = white - fgLuminance
        return contrast >= minContrast
    }

    fun applyTextColors(
        view: TextView?,
        context: Context,
        textColorRes: Int?,
        hintColorRes: Int?
    ) {
        if (view == null || (textColorRes == null && hintColorRes == null)) {
            return
        }
        if (textColorRes != null) {
            // Both inputs are resolved as theme attributes, and a result of 0 leaves the view's
            // current color untouched.
            val textColor = resolveColor(context, attr = textColorRes)
            if (textColor != 0) {
                view.setTextColor(textColor)
            }
        }
        if (hintColorRes != null) {
            val hintColor = resolveColor(context, attr = hintColorRes)
            if (hintColor != 0) {
                view.setHintTextColor(hintColor)
            }
        }
    }

    /**
     * Each side defaults to the view's current padding, so callers pass only the sides they want
     * changed.
     */
    fun <T : View> T?.setPaddingIfChanged(
        left: Int = this?.paddingLeft ?: 0,
        top: Int = this?.paddingTop ?: 0,
        right: Int = this?.paddingRight ?: 0,
        bottom: Int = this?.paddingBottom ?: 0
    ) {
        // setPadding is skipped when all four sides already match, and a null receiver makes the
        // whole call a no-op.
        if (this != null && (left == this.paddingLeft &&
                    top == this.paddingTop &&
                    right == this.paddingRight &&
                    bottom == this.paddingBottom)) {
            return
        }
        this?.setPadding(left, top, right, bottom)
    }
}
