/*
 * Covers the listening part: the category list, the dialog detail with its media player, the quiz
 * and the text pages. The detail screen gets its dialog from a sticky event posted just before it
 * is built. All media URLs are registered with the shadow player before each test so that
 * preparation succeeds. Counts and colours are read straight from the views after the main looper
 * has run.
 */
package com.tortabex.ello.grammar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.audio.list.AudioDialogWrapper
import app.data.table.GrammarStore
import com.tortabex.ello.grammar.data.model.AudioDialog
import com.tortabex.ello.grammar.ui.audio_detail.AudioDetailActivity
import com.tortabex.ello.grammar.ui.audio_detail.MyMediaPlayerView
import com.tortabex.ello.grammar.ui.audio_list.AudioListActivity
import com.tortabex.ello.grammar.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class ListeningFlowTest {

    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        migrateAssets()
        (1..5).forEach {
            // Each of dialog1 to dialog5 gets a 60 000 ms duration and no preparation delay, so
            // the players prepare as soon as the looper runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.audio.example/audio/dialog$it.mp3"),
                ShadowMediaPlayer.MediaInfo(60000, 0))
        }
    }

    @After
    fun tearDown() {
        // Skips screens a test has already destroyed.
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    private fun detail(dialog: AudioDialog): AudioDetailActivity {
        // This must be posted before the activity is built, since the screen reads the sticky
        // wrapper while starting.
        EventBus.getDefault().postSticky(AudioDialogWrapper(dialog))
        return open(AudioDetailActivity::class.java).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun detail(title: String) = detail(GrammarStore.audioDialogBox.all.first { it.title == title })

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Runs the looper first so a pending seek has landed before the position is read.
     */
    private fun MyMediaPlayerView.position() = mediaPlayer!!.also { shadowOf(Looper.getMainLooper()).idle() }.currentPosition

    // Job: a category lists its dialogs in order with their marks; leaving a dialog redraws its mark.
    @Test
    fun categoryListsDialogsInOrderWithMarks() {
        val main = open(MainActivity::class.java)
        waitFor { main.findViewById<RecyclerView>(R.id.rvAudioCategory)?.getChildAt(0) }.performClick()
        val list = open(AudioListActivity::class.java, shadowOf(main).nextStartedActivity)
        // Waits for exactly three rows, the dialogs of the first category.
        val rows = waitFor { list.findViewById<RecyclerView>(R.id.rvAudioList).takeIf { it.childCount == 3 } }
        fun marks() = (0..2).map { rows.getChildAt(it).run {
            "${text(R.id.tvAudioName)} ${text(R.id.tvAudioProgress)} ${findViewById<CheckBox>(R.id.cbListened).isChecked}" } }
        assertEquals("At the Cafe", list.supportActionBar?.title)
        // Rows come in title order, each at 0 % and unchecked.
        assertEquals(listOf("Asking for the Bill 0% false", "Meeting a Friend 0% false", "Ordering a Coffee 0% false"), marks())

        rows.getChildAt(0).performClick()
        // Building and destroying the detail screen from the started intent is the visit that
        // marks the dialog as listened.
        Robolectric.buildActivity(AudioDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup()
            .pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper runs, the first row is redrawn with its box checked, and the flag is
        // stored.
        assertEquals("Asking for the Bill 0% true", marks()[0])
        assertTrue(GrammarStore.audioDialogBox.all.first { it.title == "Asking for the Bill" }.wasListened)
    }

    // Job: the detail plays the dialog's media and its controls move the position.
    @Test
    fun detailPlaysAndControlsMovePosition() {
        val screen = detail("Asking for the Bill")
        val v = screen.findViewById<MyMediaPlayerView>(R.id.mediaPlayerView)
        val seekBar = v.findViewById<SeekBar>(R.id.materialSeekBar)
        val mp = v.mediaPlayer!!
        assertEquals("Asking for the Bill", screen.supportActionBar?.title)
        assertTrue(mp.isPlaying)
        // The seek bar's max is the 60 000 ms duration, shown as 01:00; the pause icon means
        // playback started on its own.
        assertEquals(listOf(60000, "00:00", "01:00", R.drawable.ic_pause),
            listOf(seekBar.max, v.text(R.id.tvCurrentTime), v.text(R.id.tvTotalTime), v.icon(R.id.btnPlayPause)))

        v.findViewById<View>(R.id.btnPlayPause).performClick()
        assertFalse(mp.isPlaying)
        assertEquals(R.drawable.ic_play, v.icon(R.id.btnPlayPause))
        seekBar.progress = 30000
        // Calls the listener directly, as a real drag release would, which seeks to the bar's
        // progress.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(30000, v.position())
        v.findViewById<View>(R.id.btnForward).performClick()
        // Forward adds 10 s, taking 30 000 to 40 000; backward then takes off 5 s, taking 40 000
        // to 35 000.
        assertEquals(40000, v.position())
        v.findViewById<View>(R.id.btnBackward).performClick()
        assertEquals(35000, v.position())
        assertEquals("00:35", v.text(R.id.tvCurrentTime))
        v.findViewById<Button>(R.id.tvSpeed).performClick()
        // The first speed tap goes from normal speed to half speed.
        assertEquals("Spd: 0.5x", v.text(R.id.tvSpeed))

        v.findViewById<View>(R.id.ivRefresh).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Refresh swaps in a new player, which starts playing once it is prepared.
        assertNotSame(mp, v.mediaPlayer)
        assertTrue(v.mediaPlayer!!.isPlaying)
    }

    // Job: checking two right answers of three stores 66 and shows the icons and colours.
    @Test
    fun checkingTwoOfThreeStores66() {
        val screen = detail("Ordering a Coffee")
        val rows = waitFor { screen.findViewById<RecyclerView>(R.id.rvQuiz)?.takeIf { it.childCount == 3 } }
        val boxes = listOf(R.id.cbAnswer1, R.id.cbAnswer2, R.id.cbAnswer3, R.id.cbAnswer4)
        val texts = listOf(R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4)
        // For each of the three quiz rows, finds its question by the numbered prompt text, then
        // the index of the answer text that equals the correct one.
        val right = (0..2).map { i -> rows.getChildAt(i).run {
            val question = screen.audioDialog!!.questions.first { text(R.id.tvQuestion) == "${i + 1}) ${it.question}" }
            texts.indexOfFirst { id -> text(id) == question.correct }.also {
                // The first two rows tick the right box. The third ticks the next box round, so it
                // is always wrong; for example, right index 3 gives (3 + 1) % 4 = 0.
                findViewById<CheckBox>(boxes[if (i < 2) it else (it + 1) % 4]).performClick() }
        } }
        screen.findViewById<Button>(R.id.btnCheckAnswers).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Two right out of three stores 66, so the percent is cut rather than rounded (200 / 3 =
        // 66).
        assertEquals(66, GrammarStore.audioDialogBox.get(screen.audioDialog!!.id).answeredPercent)
        assertEquals(listOf(R.drawable.ic_check_green_24dp, R.drawable.ic_check_green_24dp, R.drawable.ic_error_red_24dp),
            (0..2).map { rows.getChildAt(it).icon(R.id.ivCheck) })
        val green = screen.getColor(R.color.green_dark)
        // The right answer is coloured green in every row, including the row answered wrongly.
        assertEquals(right, (0..2).map { i -> texts.indexOfFirst { rows.getChildAt(i).findViewById<TextView>(it).currentTextColor == green } })
    }

    // Branch: checking an empty quiz stores 0 %.
    @Test
    fun emptyQuizStoresZero() {
        // It starts at 50, so a stored 0 proves the check overwrote it.
        val dialog = AudioDialog(title = "Empty", audio = "dialog1.mp3", answeredPercent = 50)
        GrammarStore.audioDialogBox.put(dialog)
        val screen = detail(dialog)
        waitFor { screen.findViewById<Button>(R.id.btnCheckAnswers) }.performClick()
        assertEquals(0, GrammarStore.audioDialogBox.get(dialog.id).answeredPercent)
    }

    // Job: the script and vocabulary pages show the dialog's texts.
    @Test
    fun scriptAndVocabularyPagesShowTexts() {
        val pager = detail("Asking for the Bill").findViewById<ViewPager>(R.id.vpAudioDetail)
        val adapter = pager.adapter as FragmentPagerAdapter
        assertEquals(listOf("Quiz", "Script", "Vocabulary"), (0..2).map { adapter.getPageTitle(it) })
        // The script and vocabulary pages both put their text in a view with the tvScript id.
        val (script, vocab) = (1..2).map { waitFor { adapter.getItem(it).view }.text(R.id.tvScript) }
        assertTrue(script, script.contains("Waiter: Of course. That is twelve euros."))
        assertTrue(vocab, vocab.contains("bill - the paper that shows what you must pay"))
    }
}
