/*
 * Tests the player view on its own inside a bare Activity. Each player registers a 60 000 ms media
 * entry for its URL with a chosen preparation delay, loads it, and runs the looper. state captures
 * the position, time label, speed label and play icon, so a whole snapshot can be compared before
 * and after every control is tapped.
 */
package com.tortabex.ello.grammar.ui.audio_detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.tortabex.ello.grammar.AppTestRunner
import com.tortabex.ello.grammar.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(AppTestRunner::class)
class MyMediaPlayerViewTest {

    private val players = mutableListOf<MyMediaPlayerView>()

    @After
    fun tearDown() = players.forEach { it.release() }

    private fun player(audio: String, preparationDelay: Int): MyMediaPlayerView {
        val url = "http://api.audio.example/audio/$audio"
        // A delay of -1 leaves the shadow player never prepared; 0 prepares it as soon as the
        // looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, preparationDelay))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return MyMediaPlayerView(activity).also { players += it; activity.setContentView(it); it.loadUrl(url); idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MyMediaPlayerView.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun MyMediaPlayerView.tapAll() {
        listOf(R.id.btnPlayPause, R.id.btnForward, R.id.btnBackward, R.id.tvSpeed).forEach { tap(it) }
        findViewById<SeekBar>(R.id.materialSeekBar).let { it.progress = 20000; shadowOf(it).onSeekBarChangeListener.onStopTrackingTouch(it) }
        idle()
    }

    private fun MyMediaPlayerView.state() = listOf(mediaPlayer!!.currentPosition, findViewById<TextView>(R.id.tvCurrentTime).text.toString(),
        findViewById<TextView>(R.id.tvSpeed).text.toString(), shadowOf(findViewById<ImageView>(R.id.btnPlayPause).drawable).createdFromResId)

    // Branches: -5 s clamps at 0, +10 s past the end lands 1 s before it, speed cycles, time format.
    @Test
    fun seeksClampAndSpeedCycles() {
        val v = player("dialog1.mp3", 0)
        v.tap(R.id.btnPlayPause)
        // seekTo is the view's own method; idling lets the seek complete before the next tap.
        v.seekTo(3000).also { idle() }
        v.tap(R.id.btnBackward)
        // 3000 minus 5000 would be -2000, so the position is held at 0.
        assertEquals(listOf(0, "00:00"), v.state().take(2))
        v.seekTo(55000).also { idle() }
        v.tap(R.id.btnForward)
        // 55 000 plus 10 000 passes the 60 000 end, so the position lands at 59 000.
        assertEquals(listOf(59000, "00:59"), v.state().take(2))
        assertEquals(listOf("Spd: 0.5x", "Spd: 0.75x", "Spd: 1.0x"),
            (1..3).map { v.tap(R.id.tvSpeed); v.findViewById<TextView>(R.id.tvSpeed).text.toString() })
        // 3 600 000 ms shows as 60:00: minutes are not wrapped into hours.
        assertEquals(listOf("02:05", "60:00"), listOf(v.formatTime(125000), v.formatTime(3600000)))
    }

    // Branch: controls do nothing before the player is prepared or after an error.
    @Test
    fun controlsIdleBeforePreparedAndAfterError() {
        val waiting = player("never.mp3", -1)
        val before = waiting.state()
        waiting.tapAll()
        assertEquals(before, waiting.state())
        // Play was tapped too, yet the unprepared player does not start.
        assertEquals(false, waiting.mediaPlayer!!.isPlaying)

        val failed = player("dialog2.mp3", 0)
        failed.seekTo(10000)
        idle()
        // Error code 1 with extra 0 is delivered through the shadow's error listener.
        shadowOf(failed.mediaPlayer).invokeErrorListener(1, 0)
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        val after = failed.state()
        failed.tapAll()
        assertEquals(after, failed.state())
    }
}
