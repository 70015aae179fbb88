package app.ads.loader

import android.view.View
import app.ads.MoPubAdProvider
import app.ads.MoPubInterstitialDisplay
import com.mopub.mobileads.MoPubInterstitial
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class InterstitialLoader(
    private val viewRef: Ref.ObjectRef<out Any>,
    val showOnLoad: Boolean,
    val holderRef: Ref.ObjectRef<out InterstitialHolder>
) : () -> Unit {

    override fun invoke() {
        val ad = MoPubAdProvider()
        // viewRef must hold a WeakReference<View>, and the result must be a MoPubInterstitial;
        // otherwise a ClassCastException is thrown.
        val weakRef = viewRef.element as WeakReference<View>
        val loadedAd: MoPubInterstitial = ad.loadInterstitial(
            context = weakRef,
            callback = FullscreenLoadedCallback(this),
            id = null
        ) as MoPubInterstitial
        // Stored only after loadInterstitial returns, so an earlier load callback sees no
        // interstitial.
        holderRef.element.interstitial = MoPubInterstitialDisplay(loadedAd)
    }
}
