/*
 * Shows the audio entries of one category in a vertical list, with a banner ad and a preloaded
 * interstitial ad. The category arrives as a sticky EventBus event, so it is delivered as soon as
 * initialize registers the activity, even if it was posted before this screen opened. The handler
 * consumes the event, runs AudioCategoryLoader as a Callable and hands the result to
 * AudioListConsumer, keeping the subscription in the base class disposables. A later PlayerUtils
 * event only redraws the rows already in the list.
 */
package com.tortabex.ello.grammar.ui.audio_list

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdMobAdProvider
import app.ads.AdMobInterstitialDisplay
import app.ads.loader.InterstitialHolder
import app.ads.loader.InterstitialLoader
import app.ads.loader.InterstitialShower
import app.ads.loader.ViewGroupAdLoader
import app.data.database.GrammarRepository
import app.audio.category.EventAudioCategoryClicked
import app.audio.player.PlayerUtils
import app.audio.list.AudioCategoryLoader
import app.audio.list.AudioDialogAdapter
import app.audio.list.AudioListConsumer
import app.base.BaseActivity
import app.util.applySchedulers
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.AudioCategory
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class AudioListActivity : BaseActivity() {

    lateinit var adapter: AudioDialogAdapter
    private var audioCategory: AudioCategory? = null
    lateinit var databaseRepository: GrammarRepository
    /**
     * Each of these getters calls findViewById on every access, so nothing is cached.
     */
    private val toolBar: Toolbar get() = findViewById(R.id.toolBar)
    private val rvAudioList: RecyclerView get() = findViewById(R.id.rvAudioList)
    private val adContainer: FrameLayout get() = findViewById(R.id.adContainer)

    override val contentLayoutId: Int
        get() = R.layout.activity_audio_list

    override fun initialize(savedInstanceState: Bundle?) {
        databaseRepository = GrammarRepository(this)

        // With EventBus's default posting mode, registering delivers a pending sticky
        // EventAudioCategoryClicked during this call, so onAudioCategoryClicked can run before the
        // adapter below is created.
        EventBus.getDefault().register(this)
        adapter = AudioDialogAdapter()
        rvAudioList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvAudioList.adapter = adapter
        rvAudioList.setHasFixedSize(true)

        AdMobAdProvider().showBanner(WeakReference(adContainer), null, ViewGroupAdLoader(adContainer))

        // load interstitial
        val activityRef = WeakReference(this)
        // The shower and the loader share this holder, which gets its display wrapper only after
        // loadInterstitial has been called.
        val interHolder = InterstitialHolder()
        val preloadedInterstitial = AdMobAdProvider().loadInterstitial(
            activityRef,
            InterstitialShower(true, interHolder),
            InterstitialLoader(
                activityRef,
                true,
                interHolder
            )
        )

        interHolder.interstitial =
            AdMobInterstitialDisplay(
                preloadedInterstitial
            )
    }

    @Subscribe(sticky = true)
    fun onAudioCategoryClicked(eventAudioCategoryClicked: EventAudioCategoryClicked) {
        this.audioCategory = eventAudioCategoryClicked.audioCategory
        // Removing the sticky event stops it from being delivered again to any later registration,
        // such as the next instance of this screen.
        EventBus.getDefault().removeStickyEvent(eventAudioCategoryClicked)
        // With a null category nothing is loaded, and the title set below becomes null.
        this.audioCategory?.let {
            val single = Single.fromCallable(AudioCategoryLoader(it, this))
                .applySchedulers()
                .doOnSuccess(AudioListConsumer(this))
                .subscribe()

            disposables.add(single)
        }

        supportActionBar?.title = audioCategory?.title
    }

    /**
     * Runs for any posted PlayerUtils object and reloads no data; it only rebinds the rows the
     * adapter already holds.
     */
    @Subscribe
    fun onAudioDetailExit(eventAudioDetailExit: PlayerUtils) {
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getToolbar(): Toolbar {
        return toolBar
    }

    override val shouldDisplayHomeAsUp: Boolean
        get() = true
}
