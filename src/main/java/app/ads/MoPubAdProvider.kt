/*
 * Loads MoPub banners and interstitials in the same way as the AdMob provider. The companion
 * starts the SDK and reports completion through a callback. showBanner places a MoPubView in a
 * container once it has loaded. loadInterstitial starts an interstitial load and returns the
 * object at once. The interstitial listener set here reports only load success or failure, and
 * MoPubInterstitialDisplay replaces it when the ad is shown.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.tortabex.ello.grammar.R
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubView
import java.lang.ref.WeakReference

class MoPubAdProvider : AdLoader<MoPubInterstitial> {

    companion object {

        fun initialize(context: Context, onInitialized: (() -> Unit)?) {
            val mopubAppId = context.resources.getString(R.string.mopub_banner_id)
            // onInitialized runs from the SDK's completion callback, not when this method returns,
            // so any work that needs the SDK belongs inside that callback.
            MoPub.initializeSdk(context, SdkConfiguration.Builder(mopubAppId).build()) {
                LogUtils.i("Init mopub successfully!")
                onInitialized?.invoke()
            }
        }
    }

    override fun showBanner(weakViewGroup: WeakReference<ViewGroup>, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?) {
        // Nothing is requested when the container is gone, and neither callback runs.
        if (weakViewGroup.get() == null) return
        val viewGroup = weakViewGroup.get()!!
        val mContext = viewGroup.context
        val adView = MoPubView(mContext)
        adView.setAdUnitId(mContext.getString(R.string.mopub_banner_id))
        adView.setBannerAdListener(object : MoPubView.BannerAdListener {
            override fun onBannerLoaded(banner: MoPubView) {
                // The weak reference is read again because the banner arrives later; a collected
                // container drops the banner silently.
                weakViewGroup.get()?.apply {
                    // Removing old views first means each successful load leaves only this banner
                    // in the container.
                    removeAllViews()
                    addView(banner)
                    onLoaded?.invoke()
                }
            }

            // The error code goes only to the log; onFailed receives no argument.
            override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
                onFailed?.invoke()
                LogUtils.w("Cannot load banner Mopub: $errorCode")
            }

            // Clicks, expansion and collapse are ignored; only the outcome of the load is
            // reported.
            override fun onBannerClicked(banner: MoPubView?) {
            }

            override fun onBannerExpanded(banner: MoPubView?) {

            }

            override fun onBannerCollapsed(banner: MoPubView?) {

            }

        })
        adView.loadAd()

    }

    fun loadInterstitial(weakRefActivity: WeakReference<out Activity>, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?): MoPubInterstitial {
        val activity = weakRefActivity.get()!!
        val adUnitId = weakRefActivity.get()!!.getString(R.string.mopub_fullscreen_id)
        // The interstitial is bound to this activity instance.
        val interstitialAd = MoPubInterstitial(activity, adUnitId)
        interstitialAd.setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener {
            override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
                onLoaded?.invoke()
            }

            override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
            }

            override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
                onFailed?.invoke()
                LogUtils.w("Cannot load interstitialAd Mopub")
            }

            override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
            }

            override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
            }

        })
        // load is asynchronous; the returned object can be shown only once isReady turns true.
        interstitialAd.load()
        return interstitialAd
    }

}
