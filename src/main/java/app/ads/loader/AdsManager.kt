/*
 * Starts both ad providers, then opens a private preferences file and stamps the first install
 * time into it. prefs stays null until init runs, so read it only afterward.
 */
package app.ads.loader

import android.content.Context
import android.content.SharedPreferences
import app.ads.AdMobAdProvider
import app.ads.MoPubAdProvider

object AdsManager {
    var prefs: SharedPreferences? = null
    var lastShownTime = 0L

    /**
     * Each call replaces prefs and resets lastShownTime to zero.
     */
    fun init(context: Context, callback: (() -> Unit)? = null) {
        // MoPub
        MoPubAdProvider.initialize(context, InitCallback(callback))
        // Admob
        AdMobAdProvider.initialize(context)

        prefs = context.getSharedPreferences(
            "AdsManager",
            Context.MODE_PRIVATE
        )
        lastShownTime = 0L
        // Written only when absent, so repeated init calls keep the earliest install time.
        if (!prefs!!.contains("install_time")) {
            prefs!!.edit().putLong(
                "install_time",
                System.currentTimeMillis()
            ).apply()
        }
    }

    /**
     * Turns a nullable callback into a non-null function; with null, invoke does nothing.
     */
    class InitCallback(
        private val callback: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            callback?.invoke()
        }
    }
}
