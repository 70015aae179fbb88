/*
 * Checks DividerDrawable by recording each drawRect call on a Canvas subclass, with its paint
 * color, and comparing the calls in order with the expected rectangles and the reported opacity.
 */
package ui.divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import com.tortabex.ello.grammar.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DividerDrawableTest {

    // Background fills the bounds, then a one-dp line centred vertically and inset at both ends; opaque.
    @Test
    fun drawsBackgroundThenInsetLine() {
        val rects = mutableListOf<List<Any>>()
        // Only drawRect is overridden, so any other draw call goes to the plain Canvas unrecorded.
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                rects += listOf(left, top, right, bottom, paint.color)
            }
        }
        // Line color red and background white, then 5 and 7, which the expected rectangles show as
        // the left and right insets.
        val drawable = DividerDrawable(RuntimeEnvironment.getApplication(), Color.RED, Color.WHITE, 5f, 7f)
        drawable.setBounds(10, 40, 110, 60)
        drawable.draw(canvas)
        // Bounds run from 10 to 110 across and 40 to 60 down. The line runs from 10+5=15 to
        // 110-7=103, and around the centre y of 50 a one-pixel line spans 49.5 to 50.5, since one
        // dp is one pixel at Robolectric's default density.
        assertEquals(listOf(listOf(10f, 40f, 110f, 60f, Color.WHITE), listOf(15f, 49.5f, 103f, 50.5f, Color.RED)), rects)
        assertEquals(PixelFormat.OPAQUE, drawable.opacity)
    }
}
