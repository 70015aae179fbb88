/*
 * Acts as an RxJava consumer that ignores the Long it receives. Each call reads the media player's
 * current position and writes it both as formatted text to the time label and as the raw value of
 * the seek bar's progress.
 */
package app.audio.player

import android.widget.TextView
import app.minimize.com.seek_bar_compat.SeekBarCompat
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.ui.audio_detail.MyMediaPlayerView
import io.reactivex.functions.Consumer

// Refreshes the elapsed time label and seek bar unless the user is dragging the seek bar.
class ProgressTicker(private val playerView: MyMediaPlayerView) : Consumer<Long> {

    override fun accept(t: Long) {
        playerView.apply {
            if (!seeking) {
                // Returns early when no media player is attached, leaving both views unchanged.
                val mediaPlayer = this.mediaPlayer ?: return@apply
                val tv = findViewById<TextView>(R.id.tvCurrentTime)
                val formatTimeFor = formatTime(mediaPlayer.currentPosition)
                tv.text = formatTimeFor
                findViewById<SeekBarCompat>(R.id.materialSeekBar).apply {
                    progress = mediaPlayer.currentPosition
                }
            }

        }
    }

}
