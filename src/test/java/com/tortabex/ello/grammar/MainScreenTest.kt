/*
 * Tests the main screen's drawer actions and back handling. Each test migrates the asset data and
 * builds a fresh MainActivity. Drawer items are fired through the navigation menu, and lists are
 * read as row texts once the RecyclerView has children. The promotion test puts a JSON value into
 * the remote config's server values and runs the config manager, so tearDown clears both the
 * singleton's promotion and those values before the next test.
 */
package com.tortabex.ello.grammar

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.database.GrammarRepository
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.tortabex.ello.grammar.ui.main.MainActivity
import com.tortabex.ello.grammar.util.promotion.RemoteConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MainScreenTest {

    @After
    fun tearDown() {
        RemoteConfigManager.INSTANCE.promotionManager = null
        ConfigFetchHandler.serverValues.clear()
    }

    private fun main(): MainActivity {
        migrateAssets()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Waits for a filled list, then returns each row's text in display order.
     */
    private fun rows(parent: View, id: Int) = waitFor { parent.findViewById<RecyclerView>(id)?.takeIf { it.childCount > 0 } }
        .let { rv -> (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() } }

    private fun tap(main: MainActivity, id: Int) =
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(id, 0)

    // Home: titled bar, tab strip, groups named and sorted by title, audio categories on the second page
    @Test
    fun homeShowsSortedGroupsAndCategories() {
        val main = main()
        assertEquals("Home", main.supportActionBar?.title)
        val pager = waitFor { main.findViewById<ViewPager>(R.id.vpHome) }
        assertEquals(listOf("Nouns", "Tenses", "Word order"), rows(pager, R.id.rvGroups))
        assertEquals(listOf("At the Cafe", "Travel"), rows(pager, R.id.rvAudioCategory))
        // The tab strip is a child of the pager itself, and exactly one is expected.
        val tabs = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<TabLayout>().single()
        assertEquals(listOf("Grammar", "Listening"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }

    // Drawer Favorite: bar title, favourites listed, empty text only where none; Home shows the groups again
    @Test
    fun drawerFavoriteShowsFavourites() {
        val main = main()
        // Marks lesson 1 as a favourite before the favourite page is opened.
        GrammarRepository(main).run { activateGrammar(findGrammar(1)!!) }
        waitFor { main.findViewById<ViewPager>(R.id.vpHome) }
        tap(main, R.id.action_favorite)
        assertEquals("Favorites", main.supportActionBar?.title)
        val pager = waitFor { main.findViewById<ViewPager>(R.id.vpFavorite) }
        assertEquals(listOf("Present Simple"), rows(pager, R.id.rvFavoriteGrammars))
        // Only the audio side is empty, so its empty text shows while the lesson empty text stays
        // gone.
        waitFor { pager.findViewById<View>(R.id.tvEmptyFavoriteAudio).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, pager.findViewById<View>(R.id.tvEmptyFavorite).visibility)
        tap(main, R.id.action_home)
        assertEquals("Home", main.supportActionBar?.title)
        assertEquals(listOf("Nouns", "Tenses", "Word order"), rows(waitFor { main.findViewById<ViewPager>(R.id.vpHome) }, R.id.rvGroups))
    }

    // Contact: dropped without a mail app; with one, a chooser around the mailto intent
    @Test
    fun contactSendsMailtoChooser() {
        val main = main()
        tap(main, R.id.action_contact)
        assertNull(shadowOf(main).nextStartedActivity)
        val mail = ComponentName("mail.app", "mail.app.Compose")
        // Registers a mail activity with a SENDTO filter for the mailto scheme and the default
        // category, so the package manager now resolves the intent.
        shadowOf(main.packageManager).run {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
                addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT)
            })
        }
        tap(main, R.id.action_contact)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the mail intent as its extra, which carries the address, subject and
        // body.
        val mailto = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:feedback@contact.example", mailto.dataString)
        assertEquals("Feedback", mailto.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Hello,\n", mailto.getStringExtra(Intent.EXTRA_TEXT))
    }

    // Back: without a promotion the screen finishes; a fetched promotion shows its dialog, Exit finishes
    @Test
    fun backShowsPromotionOrFinishes() {
        val main = main()
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // One promotion with an empty icon, no images and no countries, enough for one list row.
        ConfigFetchHandler.serverValues[RemoteConfigManager.KEY_PROMOTE_APP_JSON_v2] =
            """[{"name":"Promo","package_name":"promo.app","icon":"","text":"Try it","image":[],"countries":[]}]"""
        // This is written before init so the fetch that init starts sees developer mode on.
        FirebaseRemoteConfig.getInstance().fetchHandler.metadata.prefs.edit().putBoolean("is_developer_mode_enabled", true).commit()
        RemoteConfigManager.INSTANCE.init()
        // Polls until the fetch has built the promotion manager.
        waitFor { RemoteConfigManager.INSTANCE.promotionManager }
        // A new screen is built after the promotion exists, since the first one has already
        // finished.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        second.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(second.isFinishing)
        // The dialog's app list fills later, so the first row is awaited.
        val row = waitFor { dialog.findViewById<RecyclerView>(R.id.recyclerViewAppList).getChildAt(0) }
        assertEquals("Promo", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(second.isFinishing)
        assertFalse(dialog.isShowing)
    }
}
