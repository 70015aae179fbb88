/*
 * Shows a ready MoPub interstitial under the same rules as the AdMob display: at least one day
 * since install and 30 minutes since the last ad. It shares AdsManager.lastShownTime with that
 * display.
 */
package app.ads

import app.ads.loader.AdsManager
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import java.util.concurrent.TimeUnit

class MoPubInterstitialDisplay(private val interstitial: MoPubInterstitial) : AdDisplay() {
    override fun show(onClosed: (() -> Unit)?, onClicked: (() -> Unit)?) {

        // An interstitial that is not ready is skipped without calling onClosed, so a caller
        // waiting to continue cannot rely on that callback.
        if (interstitial.isReady) {
            // A null prefs or a missing install_time gives 0 here, so the elapsed time is the
            // whole epoch time and the day check passes.
            val time = System.currentTimeMillis() - (AdsManager.prefs?.getLong("install_time", 0)
                ?: 0)
            // Only after a day since install and more than 30 minutes since the last shown ad
            if (time >= TimeUnit.DAYS.toMillis(1) && System.currentTimeMillis() - AdsManager.lastShownTime > TimeUnit.MINUTES.toMillis(30)) {
                // This listener replaces the one set by MoPubAdProvider.loadInterstitial, so that
                // listener's onLoaded and onFailed no longer fire.
                interstitial.setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener {
                    override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
                    }

                    override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
                    }

                    override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
                    }

                    // Dismissal is the close signal; shown and failed events are not passed on.
                    override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
                        onClosed?.invoke()
                    }

                    override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
                        onClicked?.invoke()
                    }

                })
                interstitial.show()
                // The time is stamped after show, so the next display from either network waits 30
                // minutes.
                AdsManager.lastShownTime = System.currentTimeMillis()
            }
        }
    }

}
