/*
 * Drives a real GrammarActivity through Robolectric and checks when leaving a detail screen opens
 * the rate dialog. Each case rewrites RateUsHelper's preferences, calls onDetailScreenExit and
 * compares the number of shown dialogs before and after the call.
 */
package com.tortabex.ello.grammar.ui.grammar_list

import app.favorites.placeholder.FavoritesPlaceholder
import app.rating.RateUsHelper
import com.tortabex.ello.grammar.AppTestRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class RatePromptTest {
    /**
     * JUnit makes a fresh test instance for each test, so each test drives its own activity, which
     * tearDown takes down.
     */
    private val controller = Robolectric.buildActivity(GrammarActivity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    // Prompt skipped when rated, never, within a day of install, within 48 h of the last prompt
    @Test
    fun promptSkippedUntilDueAndNotDeclined() {
        val activity = controller.setup().get()
        val h = RateUsHelper.INSTANCE
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        fun prompts(key: String, value: Any): Boolean {
            // clear() drops the keys left by the previous case. The install time of 50 hours ago
            // passes the install-age rule unless a case overrides it. commit() writes
            // synchronously, so the prompt reads the new values. Any value that is not a Long
            // stores true under its key, whatever the value is.
            h.prefs.edit().clear().putLong(h.installTimeKey, now - 50 * hour)
                .apply { if (value is Long) putLong(key, value) else putBoolean(key, true) }.commit()
            // Dialogs from earlier cases stay in the shown list, so only growth counts as a
            // prompt.
            val before = ShadowDialog.getShownDialogs().size
            activity.onDetailScreenExit(FavoritesPlaceholder())
            return ShadowDialog.getShownDialogs().size > before
        }
        assertFalse(prompts(h.ratedKey, true))
        assertFalse(prompts(h.neverKey, true))
        // This uses the same key as the base install time, so 23 hours replaces 50.
        assertFalse(prompts(h.installTimeKey, now - 23 * hour))
        assertFalse(prompts(h.lastShownKey, now - 47 * hour))
        // Only this case qualifies: installed 50 hours ago, last prompt 49 hours ago, and neither
        // the rated nor the never flag is set.
        assertTrue(prompts(h.lastShownKey, now - 49 * hour))
    }
}
