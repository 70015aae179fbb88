/*
 * Robolectric tests of DialogViewUtils: message lookup from string resources for a MaterialDialog,
 * the contrast check at a threshold of 0.5, and a padding setter that changes only the sides it is
 * given.
 */
package app.dialog.util

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.util.DialogViewUtils.setPaddingIfChanged
import com.afollestad.materialdialogs.MaterialDialog
import com.tortabex.ello.grammar.AppTestRunner
import com.tortabex.ello.grammar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DialogViewUtilsTest {

    // resolveMessage: resId wins, fallback when resId is null, html parses the text, nothing gives null.
    @Test
    fun resolveMessage() {
        val dialog = MaterialDialog(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        assertEquals("Home", DialogViewUtils.resolveMessage(dialog, R.string.label_home, R.string.yes).toString())
        assertEquals("Yes", DialogViewUtils.resolveMessage(dialog, fallback = R.string.yes).toString())
        // The same resource reads as "Hello,\n" in plain text but "Hello, " when parsed as HTML,
        // where the line break becomes a space.
        assertEquals("Hello,\n", DialogViewUtils.resolveMessage(dialog, R.string.label_email_body).toString())
        assertEquals("Hello, ", DialogViewUtils.resolveMessage(dialog, R.string.label_email_body, html = true).toString())
        assertNull(DialogViewUtils.resolveMessage(dialog))
    }

    // hasContrast: red is dark enough, white is not, transparent never.
    @Test
    fun hasContrast() {
        assertTrue(DialogViewUtils.hasContrast(Color.RED, 0.5))
        assertFalse(DialogViewUtils.hasContrast(Color.WHITE, 0.5))
        assertFalse(DialogViewUtils.hasContrast(Color.TRANSPARENT, 0.5))
    }

    // setPaddingIfChanged changes the given sides and keeps the others.
    @Test
    fun setPaddingIfChangedKeepsOtherSides() {
        val view = View(RuntimeEnvironment.getApplication())
        view.setPadding(1, 2, 3, 4)
        // Only top and right are given, so left 1 and bottom 4 must survive, which makes 1, 9, 8,
        // 4.
        view.setPaddingIfChanged(top = 9, right = 8)
        assertEquals(listOf(1, 9, 8, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
    }
}
