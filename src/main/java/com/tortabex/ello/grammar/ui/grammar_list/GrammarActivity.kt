/*
 * Shows the grammar entries of one group, chosen elsewhere and delivered as a sticky EventBus
 * event, and may ask the user for a rating when a FavoritesPlaceholder event arrives. initialize
 * builds the repository and the list adapter before it registers on the bus. This order matters
 * because a pending sticky event is delivered during registration, and its handler needs both
 * objects. The handler loads the group's grammars through the repository and hands the result to
 * the adapter. The activity unregisters in onDestroy.
 */
package com.tortabex.ello.grammar.ui.grammar_list

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.database.GrammarRepository
import app.base.BaseActivity
import app.favorites.placeholder.FavoritesPlaceholder
import app.grammars.list.GrammarListAdapter
import app.groups.list.EventGroupItemClicked
import app.ads.AdMobAdProvider
import app.ads.loader.ViewGroupAdLoader
import app.rating.RateUsHelper
import app.util.applySchedulers
import com.blankj.utilcode.util.LogUtils
import com.tortabex.ello.grammar.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class GrammarActivity : BaseActivity() {

    lateinit var databaseRepository: GrammarRepository

    lateinit var adapter:GrammarListAdapter

    /**
     * Each of these properties calls findViewById on every access; the views are not cached.
     */
    private val toolBar: Toolbar get() = findViewById(R.id.toolBar)
    private val rvGrammars: RecyclerView get() = findViewById(R.id.rvGrammars)
    private val adContainer: FrameLayout get() = findViewById(R.id.adContainer)

    override fun initialize(bundle: Bundle?) {
        // Loads the banner ad into the container
        val viewGroup = adContainer
        AdMobAdProvider().showBanner(WeakReference(viewGroup), null, ViewGroupAdLoader(viewGroup))

        // This must be created before the registration below, because a sticky event can arrive
        // during that call and its handler uses databaseRepository.
        databaseRepository = GrammarRepository(this)

        adapter = GrammarListAdapter()
        rvGrammars.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvGrammars.adapter = adapter
        // This tells the RecyclerView that adapter changes will not alter its own size.
        rvGrammars.setHasFixedSize(true)
        // Registering last ensures that both lateinit fields are set when a sticky event is
        // delivered immediately.
        EventBus.getDefault().register(this)
    }

    override val contentLayoutId: Int
        get() = R.layout.activity_grammars

    override fun getToolbar(): Toolbar? {
        return toolBar
    }

    override val shouldDisplayHomeAsUp: Boolean
        get() = true

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from holding the destroyed activity and calling it later.
        EventBus.getDefault().unregister(this)
    }

    // Asks for a rating once the first day has passed and the prompt interval has elapsed
    @Subscribe
    fun onDetailScreenExit(eventDetailExit: FavoritesPlaceholder) {
        val help = RateUsHelper.INSTANCE
        // The prompt is skipped for good once the user has rated or chosen never.
        if (help.prefs.getBoolean(help.ratedKey,false) || help.prefs.getBoolean(help.neverKey, false)) return
        // When no install time is stored, the default 0 makes the difference huge, so the 24-hour
        // check (86400000 ms) passes.
        if ((System.currentTimeMillis() - help.prefs.getLong(help.installTimeKey, 0L)) < 86400000L) return
        // A missing last-shown time also defaults to 0, so the first prompt is never held back by
        // the interval.
        if (System.currentTimeMillis() - help.prefs.getLong(help.lastShownKey, 0L) < help.intervalMillis) return

        // The time is stored before the dialog shows, so further events within the interval return
        // early.
        help.prefs.edit().putLong(help.lastShownKey, System.currentTimeMillis()).apply()

        help.showDialog(
            this,
            getString(R.string.label_rate_us_title),
            getString(R.string.mess_rate_dialog),
            getString(R.string.yes), getString(R.string.no), getString(R.string.no_never)
        )
    }

    @Subscribe(sticky = true)
    fun onGroupItemClicked(eventGroupItemClicked: EventGroupItemClicked) {
        // Removing the event stops it from being redelivered to a later registration.
        EventBus.getDefault().removeStickyEvent(eventGroupItemClicked)
        LogUtils.e("Group Item: ${eventGroupItemClicked.groupItem}")
        supportActionBar?.title = eventGroupItemClicked.groupItem.title

        // The group's grammar ids select the rows, and on success the adapter's items are replaced
        // with the loaded list.
        val single = databaseRepository.loadGrammars(eventGroupItemClicked.groupItem.grammarIds).applySchedulers()
            .doOnSuccess { adapter.setItems(newItems = it) }
            .subscribe()
        disposables.add(single)
    }
}
