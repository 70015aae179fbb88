/*
 * Walks the grammar path from the main screen: a group row opens the lesson list, and a lesson row
 * opens the detail page. Each hop taps a row, checks the intent the activity started, and builds
 * the next activity from that same intent. Every controller is kept so tearDown can close whatever
 * a test left open. Lists and menu icons fill in after setup, so reads go through waitFor.
 */
package com.tortabex.ello.grammar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.data.database.GrammarRepository
import app.rating.RateUsHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.tortabex.ello.grammar.ui.grammar_detail.GrammarDetailActivity
import com.tortabex.ello.grammar.ui.grammar_list.GrammarActivity
import com.tortabex.ello.grammar.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class GrammarFlowTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Skips activities a test has already destroyed, so a controller is never driven past
        // destroy twice.
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /**
     * Waits until the list has at least one child, so the adapter has bound its rows.
     */
    private fun rows(activity: Activity, id: Int) =
        waitFor { activity.findViewById<RecyclerView>(id)?.takeIf { it.childCount > 0 } }

    private fun <T : Activity> tapRow(from: Activity, list: Int, text: String, cls: Class<T>): T {
        val rv = rows(from, list)
        (0 until rv.childCount).map { rv.getChildAt(it) as TextView }.first { it.text == text }.performClick()
        return start(cls, shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component?.className) })
    }

    private fun openGroup(): GrammarActivity {
        migrateAssets()
        // Assets are migrated first so the main screen has groups to show.
        return tapRow(start(MainActivity::class.java, null), R.id.rvGroups, "Tenses", GrammarActivity::class.java)
    }

    private fun heart(detail: Activity) = waitFor {
        // This is null until the toolbar menu is inflated; after that it is the resource id the
        // heart icon was created from.
        detail.findViewById<Toolbar>(R.id.toolBar).menu.findItem(R.id.action_favorite)?.icon?.let { shadowOf(it).createdFromResId }
    }

    /**
     * Searches the view tree depth-first for a TextView with exactly this text.
     */
    private fun View.hasText(text: String): Boolean =
        (this as? TextView)?.text == text || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) })

    // A tapped group opens its lessons, titled with the group and sorted by title
    @Test
    fun groupTapOpensSortedLessons() {
        val grammars = openGroup()
        assertEquals("Tenses", grammars.supportActionBar?.title)
        val rv = rows(grammars, R.id.rvGrammars)
        assertEquals(listOf("Past Simple", "Present Continuous", "Present Simple"),
            (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() })
    }

    // A tapped lesson shows its HTML; the heart flips, persists and says so
    @Test
    fun lessonShowsHtmlAndHeartToggles() {
        val detail = tapRow(openGroup(), R.id.rvGrammars, "Past Simple", GrammarDetailActivity::class.java)
        val repository = GrammarRepository(detail)
        val page = shadowOf(detail.findViewById<android.webkit.WebView>(R.id.webViewDetail)).lastLoadDataWithBaseURL
        // The loaded HTML must carry the stored content of lesson 3 and reference the stylesheet.
        assertTrue(page.data.contains(repository.findGrammar(3)!!.content!!) && page.data.contains("style.css"))
        assertEquals("Past Simple", detail.supportActionBar?.title)
        assertEquals(R.drawable.ic_heart_empty, heart(detail))
        val toolbar = detail.findViewById<Toolbar>(R.id.toolBar)
        toolbar.menu.performIdentifierAction(R.id.action_favorite, 0)
        // The stored flag changes at once, while the icon and the message follow on the looper,
        // hence the waits below.
        assertTrue(repository.findGrammar(3)!!.isFavorite)
        waitFor { R.drawable.ic_heart_filled.takeIf { it == heart(detail) } }
        waitFor { detail.window.decorView.takeIf { it.hasText("Added to favorites") } }
        toolbar.menu.performIdentifierAction(R.id.action_favorite, 0)
        assertEquals(false, repository.findGrammar(3)!!.isFavorite)
        waitFor { R.drawable.ic_heart_empty.takeIf { it == heart(detail) } }
    }

    // Leaving a lesson a day after install shows the rate dialog once
    @Test
    fun leavingLessonPromptsOnce() {
        val grammars = openGroup()
        // 86_400_001 ms is one day plus one millisecond, just past the day that must pass since
        // install.
        RateUsHelper.INSTANCE.prefs.edit().clear().putLong("install_time", System.currentTimeMillis() - 86_400_001L).commit()
        repeat(2) {
            tapRow(grammars, R.id.rvGrammars, "Past Simple", GrammarDetailActivity::class.java)
            // Destroying the detail screen is the leave that triggers the prompt.
            controllers.last().pause().stop().destroy()
        }
        val dialogs = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()
        // There are two leaves but only one dialog: the second leave does not prompt again.
        assertEquals(1, dialogs.size)
        assertTrue(dialogs[0].view.hasText("Rate us"))
    }
}
