/*
 * Wraps a MediaPlayer in a view that has play/pause, skip, speed, refresh and seek-bar controls.
 * loadUrl releases the old player, prepares a new one asynchronously and shows a spinner; the
 * prepared callback sets the duration labels and starts playback through togglePlayPause. While
 * audio plays, a one-second Rx interval passes each tick to ProgressTicker; pausing, completion,
 * error and release dispose of it. The state field gates every control: anything other than Error
 * counts as ready. release sets it back to Error until the next prepare finishes.
 */
package com.tortabex.ello.grammar.ui.audio_detail

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import app.audio.player.PlaybackSpeed
import app.audio.player.PlayerState
import app.audio.player.ProgressTicker
import app.base.BaseCustomView
import app.minimize.com.seek_bar_compat.SeekBarCompat
import app.resources.ids.ResourceIds
import com.blankj.utilcode.util.ToastUtils
import com.crashlytics.android.Crashlytics
import com.tortabex.ello.grammar.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class MyMediaPlayerView : BaseCustomView {

    /**
     * Null after release and before the first loadUrl.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Length in milliseconds, taken from the prepared player.
     */
    private var duration = 0

    private var url: String? = null
    /**
     * True while the user drags the bar and false once the thumb is let go; this class only writes
     * it.
     */
    var seeking = false
    /**
     * Starts as Error, so every control is ignored until the first prepare completes.
     */
    private var state = PlayerState.Error
    private var speed = PlaybackSpeed.Normal
    private var progressDisposable: Disposable? = null

    /**
     * Cycles Normal → Half → ThreeQuaters → Normal, one step for each tap on the speed button.
     */
    private val nextSpeed: PlaybackSpeed
        get() = when (speed) {
            PlaybackSpeed.Normal -> PlaybackSpeed.Half
            PlaybackSpeed.Half -> PlaybackSpeed.ThreeQuaters
            PlaybackSpeed.ThreeQuaters -> PlaybackSpeed.Normal
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getLayoutId(): Int {
        return R.layout.view_media_player
    }

    override fun setupAttributes(attrs: AttributeSet?) {
        findViewById<ImageView>(ResourceIds.btnBackward).setOnClickListener { seekBackward() }
        findViewById<ImageView>(ResourceIds.btnForward).setOnClickListener { seekForward() }
        findViewById<ImageView>(ResourceIds.btnPlayPause).setOnClickListener { togglePlayPause() }
        findViewById<Button>(ResourceIds.tvSpeed).setOnClickListener { changeSpeed() }
        // Refresh only does something once a URL has been loaded; it tears down the player and
        // prepares the same URL again.
        findViewById<ImageView>(ResourceIds.ivRefresh).setOnClickListener {
            url?.run {
                release()
                loadUrl(this)
            }
        }

        findViewById<SeekBarCompat>(ResourceIds.materialSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update the time label here; the player seeks just once, when the
                // thumb is released in onStopTrackingTouch.
                if (fromUser) {
                    seeking = true
                    findViewById<TextView>(ResourceIds.tvCurrentTime).text = formatTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                seekBar?.progress?.run {
                    seekTo(this)
                }
            }
        })
    }

    fun loadUrl(url: String) {
        release()
        this.url = url

        // The spinner shown next stays visible until onPrepared hides it.
        mediaPlayer = MediaPlayer()
        findViewById<ProgressBar>(ResourceIds.progressBarMedia).visibility = View.VISIBLE
        mediaPlayer?.let {
            it.setAudioStreamType(AudioManager.STREAM_MUSIC)
            it.setDataSource(url)
            it.prepareAsync()
            it.setOnErrorListener { _, _, _ ->
                ToastUtils.showShort("Error!!!!")
                state = PlayerState.Error
                disposeTimer()
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }
            it.setOnCompletionListener {
                if (mediaPlayer != null) {
                    // Moves the bar to its end and pauses, which also stops the progress timer.
                    findViewById<SeekBarCompat>(ResourceIds.materialSeekBar).progress =
                            findViewById<SeekBarCompat>(ResourceIds.materialSeekBar).max
                    pausePlayer(mediaPlayer!!)
                }
            }
            // The state becomes Prepared before updateLabel and togglePlayPause run, because both
            // check isReady; the toggle finds the player stopped and starts it, so playback begins
            // by itself.
            it.setOnPreparedListener { player ->
                state = PlayerState.Prepared
                duration = player.duration
                findViewById<ProgressBar>(ResourceIds.progressBarMedia).visibility = View.GONE
                findViewById<SeekBarCompat>(ResourceIds.materialSeekBar).max = player.duration
                updateLabel(duration)
                togglePlayPause()
            }
            it.setOnBufferingUpdateListener { _, _ -> }
            it.setOnSeekCompleteListener {
                // Hides the spinner that seekTo showed.
                findViewById<ProgressBar>(ResourceIds.progressBarMedia).visibility = View.GONE
            }
        }
    }

    private fun updateLabel(duration: Int) {
        if (isReady()) {
            findViewById<TextView>(ResourceIds.tvCurrentTime).text = "00:00"
            findViewById<TextView>(ResourceIds.tvTotalTime).text = formatTime(duration)
            findViewById<SeekBarCompat>(ResourceIds.materialSeekBar).progress = 0
        }
    }

    /**
     * Milliseconds to mm:ss, e.g. 125000 → 125000/60000 = 2 and (125000 % 60000)/1000 = 5 →
     * "02:05"; minutes are not capped, so 3600000 → "60:00".
     */
    fun formatTime(duration: Int): String {
        return String.format("%02d:%02d", duration / 60000, (duration % 60000) / 1000)
    }

    /**
     * Does nothing when there is no timer or it is already disposed, so callers may call it
     * freely.
     */
    private fun disposeTimer() {
        progressDisposable?.run {
            if (!isDisposed) dispose()
        }
    }

    private fun pausePlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.pause()
        state = PlayerState.Paused
        findViewById<ImageView>(ResourceIds.btnPlayPause).setImageResource(R.drawable.ic_play)
        disposeTimer()
    }

    /**
     * Does nothing unless the player is prepared. Starting disposes any old timer first so that
     * only one interval runs; its first tick comes at once and then one follows every second on
     * the main thread.
     */
    fun togglePlayPause() {
        if (isReady()) {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    pausePlayer(it)
                } else {
                    it.start()
                    state = PlayerState.Played
                    findViewById<ImageView>(ResourceIds.btnPlayPause).setImageResource(R.drawable.ic_pause)
                    disposeTimer()
                    progressDisposable = Observable
                        .interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(ProgressTicker(this))
                        .subscribe()
                }
            }
        }
    }

    private fun changeSpeed() {
        // Playback params need API 23 or higher; older devices only get a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (state == PlayerState.Error || mediaPlayer == null) {
                    return
                }

                // The speed and its label move forward before the params are applied, and an
                // exception from the player is logged instead of being thrown.
                speed = nextSpeed
                updateSpeedLabel()

                val playbackParams = mediaPlayer!!.getPlaybackParams()
                playbackParams.speed = speed.speed
                mediaPlayer?.playbackParams = playbackParams

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            Toast.makeText(context, R.string.mess_spd_not_support, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateSpeedLabel() {
        findViewById<Button>(ResourceIds.tvSpeed).text = "Spd: ${speed.speed}x"
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        // Error here means "no usable player", so every control stays inert until loadUrl prepares
        // a new one.
        state = PlayerState.Error
        disposeTimer()
    }

    fun seekTo(position: Int) {
        if (isReady()) {
            mediaPlayer?.let {
                // The spinner stays visible until the seek-complete listener hides it; the time
                // label changes at once.
                findViewById<ProgressBar>(ResourceIds.progressBarMedia).visibility = View.VISIBLE
                it.seekTo(position)
                findViewById<TextView>(ResourceIds.tvCurrentTime).text = formatTime(position)
            }
        }
    }

    fun seekBackward() {
        if (isReady()) {
            mediaPlayer?.let {
                var current = it.currentPosition
                // Goes back 5 s and clamps at zero, e.g. 3000 → -2000 → 0.
                current -= 5000
                seekTo(if (current < 0) 0 else current)
            }
        }
    }

    fun seekForward() {
        if (isReady()) {
            mediaPlayer?.let {
                var current = it.currentPosition
                // Goes forward 10 s; reaching or passing the end lands 1 s before it, e.g.
                // duration 60000, position 55000 → 65000 ≥ 60000 → 59000.
                current += 10000
                seekTo(if (current >= it.duration) it.duration - 1000 else current)
            }
        }
    }

    /**
     * Prepared, Played and Paused all count as ready.
     */
    private fun isReady(): Boolean = state != PlayerState.Error
}
