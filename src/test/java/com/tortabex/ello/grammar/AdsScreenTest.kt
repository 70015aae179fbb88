/*
 * Checks banner and interstitial placement across the app's screens. Each test backdates the
 * install time in the ads preferences, opens activities, and reads AdsManager.lastShownTime, the
 * one time stamp both networks share. Ads arrive after setup, so open runs the main looper before
 * it reads the container. The global flags and sticky events are reset after each test because
 * they outlive the activities.
 */
package com.tortabex.ello.grammar

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads.loader.AdsManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubView
import com.tortabex.ello.grammar.ui.audio_detail.AudioDetailActivity
import com.tortabex.ello.grammar.ui.audio_list.AudioListActivity
import com.tortabex.ello.grammar.ui.grammar_detail.GrammarDetailActivity
import com.tortabex.ello.grammar.ui.grammar_list.GrammarActivity
import com.tortabex.ello.grammar.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class AdsScreenTest {

    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * shown() is true once an interstitial in this test has stamped lastShownTime at or after this
     * moment.
     */
    private val start = System.currentTimeMillis()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        EventBus.getDefault().removeAllStickyEvents()
        // The no-fill flags are static, so leaving them set would push later tests onto MoPub.
        MobileAds.noFill = false
        MoPub.noFill = false
    }

    private fun open(cls: Class<out Activity> = AudioListActivity::class.java): FrameLayout {
        val activity = Robolectric.buildActivity(cls).also { opened += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.adContainer)
    }

    /**
     * Writes install_time as now minus the given minutes; for example, 2880 minutes puts it two
     * days back.
     */
    private fun installedAgo(minutes: Long) =
        AdsManager.prefs!!.edit().putLong("install_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes)).commit()

    private fun shown() = AdsManager.lastShownTime >= start

    // Job: a day after install each screen gets its AdMob banner and the first one shows its interstitial once.
    @Test
    fun screenAfterADayGetsBannerAndInterstitialOnce() {
        installedAgo(TimeUnit.DAYS.toMinutes(2))
        val first = open()
        val shownAt = AdsManager.lastShownTime
        assertTrue(shown())
        val containers = listOf(first) + listOf(MainActivity::class.java, GrammarActivity::class.java,
            GrammarDetailActivity::class.java, AudioDetailActivity::class.java).map { open(it) }
        containers.forEach { assertEquals(1, it.childCount); assertTrue(it.getChildAt(0) is AdView) }
        // Later screens leave the stamp untouched, because the first interstitial started the
        // 30-minute wait.
        assertEquals(shownAt, AdsManager.lastShownTime)
    }

    // Branch: with AdMob unfilled the MoPub banner and interstitial take over.
    @Test
    fun moPubFallsBackForBannerAndInterstitial() {
        installedAgo(TimeUnit.DAYS.toMinutes(2))
        MobileAds.noFill = true
        val container = open()
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is MoPubView)
        assertTrue(shown())
    }

    // Branch: no interstitial from either network on the first day; shown once a day has passed.
    @Test
    fun oneDayGate() {
        open()
        MobileAds.noFill = true
        open()
        // Neither network has stamped a time on the first day, so it is still zero.
        assertEquals(0L, AdsManager.lastShownTime)
        // One day and one minute back crosses the one-day gate by a minute.
        installedAgo(TimeUnit.DAYS.toMinutes(1) + 1)
        open()
        assertTrue(shown())
    }

    // Branch: the 30-minute wait since the last shown interstitial is shared by AdMob and MoPub.
    @Test
    fun thirtyMinuteGateSharedByBothNetworks() {
        installedAgo(TimeUnit.DAYS.toMinutes(2))
        val recent = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(29)
        AdsManager.lastShownTime = recent
        open()
        MobileAds.noFill = true
        open()
        // Twenty-nine minutes since the last show blocks both AdMob and the MoPub fallback.
        assertEquals(recent, AdsManager.lastShownTime)
        AdsManager.lastShownTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31)
        open()
        val moPubShownAt = AdsManager.lastShownTime
        assertTrue(shown())
        MobileAds.noFill = false
        open()
        // AdMob is now held back by the stamp MoPub just wrote.
        assertEquals(moPubShownAt, AdsManager.lastShownTime)
    }
}
