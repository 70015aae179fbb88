/*
 * Checks that the rate dialog's buttons record the right preference. Each press starts from empty
 * preferences, shows the dialog, clicks one action button and returns everything stored, so the
 * map holds only what that button wrote.
 */
package app.rating

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.tortabex.ello.grammar.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class RateUsHelperTest {

    // Yes stores rated and opens the market page; never stores never alone
    @Test
    fun yesStoresRatedAndOpensMarketNeverStoresNever() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val helper = RateUsHelper.INSTANCE
        fun press(which: WhichButton): Map<String, *> {
            // Clearing first keeps the key from the first press out of the second press's map.
            helper.prefs.edit().clear().commit()
            helper.showDialog(activity, "Rate us", "Please", "Yes", "No", "Never")
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(which).performClick()
            return helper.prefs.all
        }
        assertEquals(mapOf(helper.ratedKey to true), press(WhichButton.POSITIVE))
        // The positive press also starts the store page for the app's package, read back from the
        // activity's shadow.
        assertEquals("market://details?id=com.tortabex.ello.grammar", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(mapOf(helper.neverKey to true), press(WhichButton.NEUTRAL))
    }
}
