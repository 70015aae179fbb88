/*
 * Tests how PromotionManager filters a JSON list of apps and drives its dialog, and how
 * RemoteConfigManager builds a PromotionManager from remote-config values, using the Firebase
 * Remote Config stubs. The first test reads the dialog's RecyclerView adapter and clicks Install.
 * The second feeds values through the stub's static serverValues map and
 * RemoteConfigManager.init(). The third swaps in an application whose resources hand back an
 * inline defaults XML. The tearDown method resets the static state (the manager's promotionManager
 * and serverValues), so cases do not leak into one another.
 */
package com.tortabex.ello.grammar.util.promotion

import android.app.Activity
import android.app.Application
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Looper
import android.util.Xml
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler.getStringFromCache
import com.tortabex.ello.grammar.AppTestRunner
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.StringReader
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(AppTestRunner::class)
class PromotionTest {

    @After
    fun tearDown() {
        RemoteConfigManager.INSTANCE.promotionManager = null
        ConfigFetchHandler.serverValues.clear()
    }

    /**
     * Builds one app entry as JSON. countries is pasted in raw, so callers pass already quoted
     * codes such as "zz", or an empty string for an empty list.
     */
    private fun app(name: String, pkg: String, countries: String) =
        """{"name":"$name","package_name":"$pkg","icon":"","text":"","image":[],"countries":[$countries]}"""

    // Filter: installed and other-language apps dropped, empty countries kept; Install opens the app in view; none left calls back
    @Test
    fun filterAndInstallTheAppInView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Registers installed.app with the shadow package manager, so the filter sees it as
        // installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "installed.app" })
        // The device language, quoted, so Local names it whatever locale the test runs in.
        val lang = "\"${Locale.getDefault().language}\""
        // Installed is dropped because it is installed, Other because its only country is not the
        // device language, Local is kept because its list includes that language, and Any is kept
        // because its list is empty. The callback throws, so reaching the next line shows it was
        // not called while apps remained.
        PromotionManager("[" + listOf(app("Installed", "installed.app", ""), app("Other", "other.app", "\"zz\""),
            app("Local", "local.app", "\"zz\",$lang"), app("Any", "any.app", "")).joinToString(",") + "]")
            .showDialog(activity) { throw AssertionError("callback") }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerViewAppList)
        assertEquals(listOf("Local", "Any"), (list.adapter as AppAdapter).list.map { it.name })
        // The block gives null until the list has laid out a row, and the takeIf below gives null
        // until item 1 is fully visible.
        waitFor { list.getChildAt(0) }
        // Install acts on the app in view, so the click waits until Any is fully visible.
        list.scrollToPosition(1)
        waitFor { (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition().takeIf { it == 1 } }
        dialog.findViewById<View>(R.id.btnInstall).performClick()
        assertEquals("market://details?id=any.app", shadowOf(activity).nextStartedActivity.dataString)
        var called = false
        // The only entry is installed, so nothing is left. The callback runs instead of a dialog,
        // and the latest dialog is still the first one.
        PromotionManager("[" + app("Installed", "installed.app", "") + "]").showDialog(activity) { called = true }
        assertTrue(called)
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    // Lookups: activated value over the default, the default when none is activated, an empty value ignored
    @Test
    fun lookupPrefersActivatedAndIgnoresEmpty() {
        val config = FirebaseRemoteConfig.getInstance()
        // The key string is the stub ConfigMetadata.DEVELOPER_MODE_KEY, set in the prefs the stub
        // fetch handler keeps its settings in.
        config.fetchHandler.metadata.prefs.edit().putBoolean("is_developer_mode_enabled", true).commit()
        val key = RemoteConfigManager.KEY_PROMOTE_APP_JSON_v2
        // Seeds the defaults cache with one app, Default, which is expected when the server has
        // nothing under the key.
        config.defaultsCache.put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf(key to "[" + app("Default", "d.app", "") + "]")).build())
        val manager = RemoteConfigManager.INSTANCE
        // Each call replaces the stub server's values (null leaves it empty), reruns init(), and
        // idles the main looper so steps posted there finish before promotionManager is read.
        fun fetch(value: String?): PromotionManager? {
            ConfigFetchHandler.serverValues.clear()
            value?.let { ConfigFetchHandler.serverValues[key] = it }
            manager.init()
            shadowOf(Looper.getMainLooper()).idle()
            return manager.promotionManager
        }
        // The server is empty, so the fetched configs lack the key and the lookup falls back to
        // Default.
        assertEquals("Default", fetch(null)!!.appInfos!![0].name)
        val fetched = fetch("[" + app("Fetched", "f.app", "") + "]")
        assertEquals("Fetched", fetched!!.appInfos!![0].name)
        // An empty fetched string is ignored. The manager from the previous fetch stays as the
        // same object, not rebuilt from Default.
        assertSame(fetched, fetch(""))
    }

    // Defaults parser: entries without key or value are dropped (XML given through a wrapped application's resources)
    @Test
    fun defaultsParserDropsIncompleteEntries() {
        val real = RuntimeEnvironment.getApplication()
        // Four entries: a=1, a value 2 with no key, b with no value, and c=3. Only a and c should
        // reach the defaults cache, so b reads null and the keyless 2 lands under no key.
        val xml = Xml.newPullParser().apply {
            setInput(StringReader("<defaultsMap><entry><key>a</key><value>1</value></entry><entry><value>2</value></entry>" +
                "<entry><key>b</key></entry><entry><key>c</key><value>3</value></entry></defaultsMap>"))
        }
        val res = object : Resources(real.assets, real.resources.displayMetrics, real.resources.configuration) {
            // Whatever resource id is asked for, every parser call is forwarded by reflection to
            // the inline parser above.
            override fun getXml(id: Int) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, m, a ->
                m.invoke(xml, *a.orEmpty()) } as XmlResourceParser
        }
        // Makes Utils.getApp() a wrapper around the real application that answers with these
        // resources, so code reading the defaults XML through it gets the inline map.
        Utils.init(object : Application() {
            init { attachBaseContext(real) }
            override fun getResources() = res
        })
        RemoteConfigManager()
        // The stub getInstance() rebuilds whenever Utils.getApp() is a new object. This is
        // therefore the instance bound to the wrapper, holding only the defaults the constructor
        // just loaded.
        val defaults = FirebaseRemoteConfig.getInstance().defaultsCache
        assertEquals(listOf("1", null, "3"), listOf("a", "b", "c").map { getStringFromCache(defaults, it) })
        // Restores the real application, so later getInstance() calls bind to it again.
        Utils.init(real)
    }
}
