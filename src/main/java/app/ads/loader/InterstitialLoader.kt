/*
 * Requests an interstitial from a new provider, with a load callback that points back at this
 * loader, then wraps the returned ad and stores it in the shared holder.
 */
package app.ads.loader

import android.app.Activity
import app.ads.MoPubAdProvider
import app.ads.MoPubInterstitialDisplay
import com.mopub.mobileads.MoPubInterstitial
import java.lang.ref.WeakReference

class InterstitialLoader(
    private val activityRef: WeakReference<out Activity>,
    val showOnLoad: Boolean,
    val holderRef: InterstitialHolder
) : () -> Unit {

    override fun invoke() {
        val ad = MoPubAdProvider()
        val loadedAd: MoPubInterstitial = ad.loadInterstitial(
            activityRef,
            FullscreenLoadedCallback(this),
            null
        )
        // The load callback reads the holder, so it can only show this ad after this line has run.
        holderRef.interstitial = MoPubInterstitialDisplay(loadedAd)
    }
}
