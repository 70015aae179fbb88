/*
 * Hosts the app's main screen: a navigation drawer, a fragment container that starts on
 * HomeFragment, and interstitial and banner ads. initialize creates the drawer toggle, attaches
 * the navigation listener, shows the home fragment and starts the ad loads. The options menu hands
 * events to the drawer toggle first, and its rate item opens the rating dialog. Back closes an
 * open drawer first. Otherwise it shows the promotion dialog when a promotion manager exists
 * before finishing. currentScreen keeps showHomeFragment from replacing an already shown home
 * screen.
 */
package com.tortabex.ello.grammar.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import android.widget.FrameLayout
import app.base.BaseActivity
import app.ui.drawer.NavigationItemListener
import app.ui.home.HomeFragment
import app.ads.AdMobAdProvider
import app.ads.AdMobInterstitialDisplay
import app.ads.loader.InterstitialHolder
import app.ads.loader.InterstitialLoader
import app.ads.loader.InterstitialShower
import app.ads.loader.ViewGroupAdLoader
import app.rating.RateUsHelper
import com.tortabex.ello.grammar.R
import app.util.applySchedulers
import com.google.android.material.navigation.NavigationView
import com.tortabex.ello.grammar.util.promotion.RemoteConfigManager
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    /**
     * This is set in initialize. onOptionsItemSelected reads it, so a menu event arriving before
     * initialize would throw UninitializedPropertyAccessException.
     */
    lateinit var actionBarDrawerToggle:ActionBarDrawerToggle

    /**
     * Like the other view properties here, each access calls findViewById again.
     */
    private val toolBar: Toolbar get() = findViewById(R.id.toolBar)
    private val drawerLayout: DrawerLayout get() = findViewById(R.id.drawerLayout)
    private val navigationView: NavigationView get() = findViewById(R.id.navigationView)
    private val adContainer: FrameLayout get() = findViewById(R.id.adContainer)

    /**
     * This stays null until showHomeFragment sets it to Home.
     */
    var currentScreen: Screen? = null

    override val contentLayoutId: Int
        get() = R.layout.activity_main

    override val shouldDisplayHomeAsUp: Boolean
        get() = true

    override fun getToolbar(): Toolbar? {
        return toolBar
    }

    override fun onBackPressed() {
        // An open drawer takes priority: Back only closes it and leaves the activity running.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers()
        } else {
            val promotionManager = RemoteConfigManager.INSTANCE.promotionManager
            if (promotionManager != null) {
                // finish is passed as a callback, so closing the activity is left to the promotion
                // dialog's flow instead of happening here.
                promotionManager.showDialog(this){finish()}
            } else {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle gets the first chance, so the home button opens and closes the drawer.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) return true
        when (item.itemId) {
            // This branch falls through to return true, marking the item as handled. Unknown items
            // go to the superclass.
            R.id.action_bar_rate -> RateUsHelper.INSTANCE.showRateDialog(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    enum class Screen {
        Home, Favorite
    }

    fun composeEmail() {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:feedback@contact.example")
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.label_email_subject))
            putExtra(Intent.EXTRA_TEXT,getString(R.string.label_email_body))
        }

        // Without this check, startActivity would throw ActivityNotFoundException when no app can
        // handle the intent.
        if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, getString(R.string.label_send_email)))
        }
    }

    fun showHomeFragment() {
        // Repeated calls while home is shown do nothing, so no duplicate delayed transactions are
        // queued.
        if (currentScreen == Screen.Home) return
        currentScreen = Screen.Home
        // The one-shot 300 ms timer delays the fragment replace, while the title below changes at
        // once.
        val disposable = Observable.timer(300, TimeUnit.MILLISECONDS).applySchedulers()
            .doOnNext(object : Consumer<Long> {
                override fun accept(aLong: Long) {
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.fragmentContainer, HomeFragment())
                    fragmentTransaction.commit()
                }
            })
            .subscribe()

          supportActionBar?.title = getString(R.string.label_home)

        // The timer is tracked with the base class's disposables, so it can be cleared together
        // with them.
        disposables.add(disposable)
    }

    override fun initialize(bundle: Bundle?) {
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this, drawerLayout,
            0, 0 )

        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        // syncState matches the toolbar drawer icon to the drawer's current open or closed state.
        actionBarDrawerToggle.syncState()

        navigationView.setNavigationItemSelectedListener(NavigationItemListener(this))

        showHomeFragment()

        // Loads the interstitial ad and hands it to the holder that shows it
        val activityRef = WeakReference(this)
        // The shower and loader share this holder. Its interstitial is assigned only after
        // loadInterstitial returns.
        val holder = InterstitialHolder()
        val interstitialAd = AdMobAdProvider().loadInterstitial(
            activityRef,
            InterstitialShower(true, holder),
            InterstitialLoader(activityRef, true, holder)
        )
        holder.interstitial = AdMobInterstitialDisplay(interstitialAd)

        // Loads the banner ad into the container
        val viewGroup = adContainer
        AdMobAdProvider().showBanner(WeakReference(viewGroup), null, ViewGroupAdLoader(viewGroup))
    }

}
