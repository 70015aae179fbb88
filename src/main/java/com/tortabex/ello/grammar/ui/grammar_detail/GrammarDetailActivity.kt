/*
 * Shows the HTML content of one grammar entry in a WebView and lets the user toggle it as a
 * favorite from the toolbar. The entry arrives as a sticky EventGrammarClicked event. The content
 * is wrapped in a page that links bundled stylesheets and a script, and a progress bar stays
 * visible until shortly after the page finishes loading. The same event loads a stored copy of the
 * grammar from GrammarRepository. The options menu reads that copy to choose the heart icon, and
 * the favorite action flips it. A FavoritesPlaceholder event is posted when the screen is
 * destroyed.
 */
package com.tortabex.ello.grammar.ui.grammar_detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.ads.AdMobAdProvider
import app.ads.AdMobInterstitialDisplay
import app.ads.loader.InterstitialHolder
import app.ads.loader.InterstitialLoader
import app.ads.loader.InterstitialShower
import app.ads.loader.ViewGroupAdLoader
import app.data.database.GrammarRepository
import app.base.BaseActivity
import app.favorites.placeholder.FavoritesPlaceholder
import app.grammars.list.EventGrammarClicked
import app.util.applySchedulers
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.snackbar.Snackbar
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.Grammar
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class GrammarDetailActivity : BaseActivity() {
    private var grammar: Grammar? = null
    private lateinit var databaseRepository: GrammarRepository
    private val toolBar: Toolbar get() = findViewById(R.id.toolBar)
    private val webViewDetail: WebView get() = findViewById(R.id.webViewDetail)
    private val pbDetail: ProgressBar get() = findViewById(R.id.pbDetail)
    private val parentView: View get() = findViewById(R.id.parentView)
    private val adContainer: FrameLayout get() = findViewById(R.id.adContainer)

    override fun getToolbar(): Toolbar {
        return toolBar
    }

    override val contentLayoutId: Int
        get() = R.layout.activity_grammar_detail


    /**
     * Hides the progress bar 500 ms after a page finishes loading, and blocks every link
     * navigation inside the WebView.
     */
    inner class DetailWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The 500 ms timer is kept in the base class disposables, and the spinner is hidden in
            // doOnNext when the timer fires.
            disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS).applySchedulers().doOnNext {
                pbDetail.visibility = View.INVISIBLE
            }.subscribe())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true tells the WebView that the app handled the URL, so tapped links never
            // load and the current page stays.
            return true
        }
    }

    override val shouldDisplayHomeAsUp: Boolean
        get() = true

    override fun initialize(savedInstanceState: Bundle?) {

        AdMobAdProvider().showBanner(WeakReference(adContainer), null, ViewGroupAdLoader(adContainer))

        // load interstitial
        val activityRef = WeakReference(this)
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

        // The repository and the WebView client are set before registering because registering can
        // deliver the sticky grammar event at once, and its handler uses both.
        databaseRepository = GrammarRepository(this)
        webViewDetail.webViewClient = DetailWebViewClient()
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true)
    fun onGrammarClicked(eventGrammarClicked: EventGrammarClicked) {
        // Consuming the sticky event keeps it from reaching any later registration.
        EventBus.getDefault().removeStickyEvent(eventGrammarClicked)
        supportActionBar?.title = eventGrammarClicked.grammar.title
        LogUtils.e("grammar: ${eventGrammarClicked.grammar}")
        pbDetail.visibility = View.VISIBLE
        val content = eventGrammarClicked.grammar.content
        webViewDetail.loadDataWithBaseURL(
            null,
            "<html><head>" +
                    " <link href='file:///android_asset/style.css' type='text/css' rel='stylesheet' />" +
                    " <link href='file:///android_asset/grammar.css' type='text/css' rel='stylesheet' />" +
                    "<script src='file:///android_asset/android.js'></script>" +
                    "</head>" +
                    "<body>" +
                    "<div id=\"main_content\">" +
                    content +
                    "</div>" +
                    "</body></html>",
            "text/html",
            "UTF-8",
            null
        )

        // The favorite menu reads and updates this repository copy, not the grammar object carried
        // by the event.
        grammar = databaseRepository.findGrammar(eventGrammarClicked.grammar.grammarId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)

        val item = menu.findItem(R.id.action_favorite)

        // While no grammar is loaded, the icon keeps whatever the menu resource sets.
        grammar?.let {
            item.setIcon(
                if (it.isFavorite) {
                    R.drawable.ic_heart_filled
                } else {
                    R.drawable.ic_heart_empty
                }
            )
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_favorite -> {
                // The click is still consumed when grammar is null, and in that case nothing
                // changes.
                grammar?.let {
                    if (it.isFavorite) {
                        databaseRepository.deactivateGrammar(it)
                        Snackbar.make(
                            parentView,
                            getString(R.string.label_removed_favorite),
                            Snackbar.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        databaseRepository.activateGrammar(it)
                        Snackbar.make(
                            parentView,
                            getString(R.string.label_added_to_favorite),
                            Snackbar.LENGTH_SHORT
                        )
                            .show()
                    }
                    // Rebuilding the menu runs onCreateOptionsMenu again, so the heart icon is
                    // read again from isFavorite.
                    invalidateOptionsMenu()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // FavoritesPlaceholder is posted on every destroy, before unregistering, whether or not
        // the favorite was toggled.
        EventBus.getDefault().post(FavoritesPlaceholder())
        EventBus.getDefault().unregister(this)
    }
}
