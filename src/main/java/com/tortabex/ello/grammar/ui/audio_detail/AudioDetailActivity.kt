/*
 * Hosts the detail screen for one audio dialog. It keeps the screen awake, shows a banner and an
 * interstitial ad, and then waits for a sticky AudioDialogWrapper event that carries the dialog.
 * That event sets the toolbar title, loads the dialog's audio into the player view, fills a
 * three-page pager (quiz, script, vocab) and marks the dialog as listened. The favorite menu item
 * reads and flips the dialog's favorite flag through the repository. onDestroy releases the player
 * and unregisters from the bus.
 */
package com.tortabex.ello.grammar.ui.audio_detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads.AdMobAdProvider
import app.ads.AdMobInterstitialDisplay
import app.ads.loader.InterstitialHolder
import app.ads.loader.InterstitialLoader
import app.ads.loader.InterstitialShower
import app.ads.loader.ViewGroupAdLoader
import app.audio.list.AudioDialogWrapper
import app.audio.player.PlayerUtils
import app.audio.quiz.QuizFragment
import app.audio.script.AudioScriptFragment
import app.base.BaseActivity
import app.data.database.GrammarRepository
import app.resources.ids.ResourceIds
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.snackbar.Snackbar
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.AudioDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class AudioDetailActivity : BaseActivity() {

    /**
     * Assigned in initialize before the bus registration, because the sticky handler uses it as
     * soon as it registers.
     */
    private lateinit var databaseRepository: GrammarRepository
    /**
     * Stays null until the sticky event arrives; the menu icon and the favorite action do nothing
     * while it is null.
     */
    var audioDialog: AudioDialog? = null
        private set

    override val contentLayoutId: Int
        get() = R.layout.activity_audio_detail

    override fun getToolbar(): Toolbar? =
        findViewById(ResourceIds.toolBar)

    override fun initialize(savedInstanceState: Bundle?) {
        // Keeps the display on during playback; onDestroy clears the flag again.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        databaseRepository = GrammarRepository(this)

        // Registering delivers a pending sticky AudioDialogWrapper to this subscriber, so the
        // repository above must already be set.
        EventBus.getDefault().register(this)
        val adContainer = findViewById<FrameLayout>(ResourceIds.adContainer)
        AdMobAdProvider().showBanner(WeakReference(adContainer), null, ViewGroupAdLoader(adContainer))

        val activityReference = WeakReference(this)
        // The same holder is given to both the shower and the loader, and the display is put into
        // it only after loadInterstitial returns the ad.
        val interstitialHolder = InterstitialHolder()
        val interstitialAd = AdMobAdProvider().loadInterstitial(activityReference,
            InterstitialShower(true, interstitialHolder),
            InterstitialLoader(activityReference, true, interstitialHolder))
        interstitialHolder.interstitial = AdMobInterstitialDisplay(interstitialAd)
    }

    @Subscribe(sticky = true)
    fun onAudioDialogClicked(wrapper: AudioDialogWrapper) {
        // Removing the sticky event means a later registration does not receive this dialog a
        // second time.
        EventBus.getDefault().removeStickyEvent(wrapper)
        supportActionBar?.title = wrapper.dialog.title
        audioDialog = wrapper.dialog
        // loadUrl releases any earlier player before it prepares this audio file.
        findViewById<MyMediaPlayerView>(ResourceIds.mediaPlayerView).loadUrl(
            "http://api.audio.example/audio/${wrapper.dialog.audio}")

        // Inside run, this is the AudioDialog, so dialog and vocab are its fields and
        // markDialogListened receives the dialog.
        audioDialog?.run {
            // The page order quiz, script, vocab must match the positions 0, 1 and 2 used by
            // getPageTitle.
            val fragments = arrayListOf<Fragment>()
            fragments.add(QuizFragment())
            val scriptFragment = AudioScriptFragment()
            scriptFragment.putArgument("key_script", dialog)
            fragments.add(scriptFragment)
            val vocabFragment = AudioScriptFragment()
            vocabFragment.putArgument("key_script", vocab)
            fragments.add(vocabFragment)
            findViewById<ViewPager>(ResourceIds.vpAudioDetail).adapter = AudioPagerAdapter(fragments)
            // A limit of 2 keeps both neighbours of the current page alive, so none of the three
            // pages is destroyed while the user swipes.
            findViewById<ViewPager>(ResourceIds.vpAudioDetail).offscreenPageLimit = 2
            databaseRepository.markDialogListened(this)
        }
        // Rebuilds the menu so the heart icon reflects isFavorite now that audioDialog is set.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        // If no dialog has arrived yet, the icon from the menu layout is left unchanged.
        menu.findItem(R.id.action_favorite).let {
            audioDialog?.run {
                it.setIcon(if(isFavorite) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty)
            }
        }
        return  true
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MyMediaPlayerView>(ResourceIds.mediaPlayerView).release()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        EventBus.getDefault().unregister(this)
        // Posts a PlayerUtils event to other bus subscribers once this screen is gone.
        EventBus.getDefault().post(PlayerUtils())
    }

    override val shouldDisplayHomeAsUp: Boolean
        get() = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_favorite -> {
                // Inside run, this is the dialog, so isFavorite is its flag and the repository
                // call flips it; the menu is then rebuilt so the icon is read again.
                audioDialog?.run {
                    if (isFavorite) {
                        databaseRepository.deactivateDialog(this)
                        Snackbar.make(findViewById<ConstraintLayout>(ResourceIds.parentView),
                            getString(R.string.label_removed_favorite), Snackbar.LENGTH_SHORT).show()
                    } else {
                        databaseRepository.activateDialog(this)
                        Snackbar.make(findViewById<ConstraintLayout>(ResourceIds.parentView),
                            getString(R.string.label_added_to_favorite), Snackbar.LENGTH_SHORT).show()
                    }
                    // Reset Menu
                    invalidateOptionsMenu()
                }
                // The click counts as handled even when no dialog is loaded.
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns the prebuilt fragment instances as they are; with this behavior only the visible
     * page reaches the resumed state.
     */
    inner class AudioPagerAdapter(private val fragments: List<Fragment>)
        : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

        override fun getPageTitle(position: Int): CharSequence? {
            return when{
                position == 0 -> getString(R.string.label_quiz)
                // Every position after 1 gets the vocab title.
                position == 1 -> getString(R.string.label_script)
                else -> getString(R.string.label_vocab)
            }
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
