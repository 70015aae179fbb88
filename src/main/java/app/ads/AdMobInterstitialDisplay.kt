/*
 * Shows a loaded AdMob interstitial under a cooldown that it shares with the MoPub display through
 * AdsManager.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import app.ads.loader.AdsManager
import java.util.concurrent.TimeUnit

class AdMobInterstitialDisplay(private val interstitialAd: InterstitialAd) : AdDisplay() {
    override fun show(onClosed: (() -> Unit)?, onClicked: (() -> Unit)?) {

        if (interstitialAd.isLoaded) {
            // If prefs is null or install_time is missing, the install time counts as 0, so the
            // elapsed time is the whole epoch time and the one-day check passes.
            val time = System.currentTimeMillis() - (AdsManager.prefs?.getLong("install_time", 0)
                ?: 0)
            // Only after a day since install and more than 30 minutes since the last shown ad
            if (time >= TimeUnit.DAYS.toMillis(1) && System.currentTimeMillis() - AdsManager.lastShownTime > TimeUnit.MINUTES.toMillis(30)) {
                // The listener is set only now, replacing the one from loading, so that onClosed
                // and onClicked reach this caller.
                interstitialAd.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        onClosed?.invoke()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        onClicked?.invoke()
                    }
                }
                interstitialAd.show()
                // Recording the time here blocks any display for 30 minutes: after an ad shown at
                // 10:00, a call at 10:20 does nothing and no callback fires.
                AdsManager.lastShownTime = System.currentTimeMillis()
            }
        }
    }

}
