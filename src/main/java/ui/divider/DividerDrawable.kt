/*
 * Draws a horizontal divider. It fills its bounds with the background color, then paints a
 * foreground line one dimension-resource tall, centred vertically and inset from the left and
 * right edges. Alpha and color-filter calls are ignored.
 */
package ui.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.tortabex.ello.grammar.R

class DividerDrawable(
    ctx: Context,
    foregroundColor: Int,
    backgroundColor: Int,
    private val startInset: Float,
    private val endInset: Float
) :
    Drawable() {

    private val foregroundPaint: Paint
    private val backgroundPaint: Paint
    /**
     * The dimension is resolved to pixels once, when the drawable is constructed.
     */
    private val strokeWidth: Float = ctx.resources.getDimension(R.dimen.one_dp)

    init {

        foregroundPaint = Paint().apply { color = foregroundColor }
        backgroundPaint = Paint().apply { color = backgroundColor }

    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            backgroundPaint
        )
        // For example, bounds 0,0–100,10, insets 16 and 8, and a 2px stroke give a line from
        // (16,4) to (92,6).
        canvas.drawRect(
            bounds.left + startInset,
            bounds.centerY() - strokeWidth / 2,
            bounds.right - endInset,
            bounds.centerY() + strokeWidth / 2,
            foregroundPaint
        )
    }

    override fun setAlpha(alpha: Int) {
        // Has no effect
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Has no effect
    }

    override fun getOpacity(): Int {
        // Reports opaque whatever the alpha of the given colors.
        return PixelFormat.OPAQUE
    }
}
