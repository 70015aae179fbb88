/*
 * Loads banner and interstitial ads through the Google Mobile Ads SDK. The companion's initialize
 * sets up the SDK with the app id read from resources. showBanner builds an AdView and puts it
 * into the caller's container only once it has loaded. loadInterstitial starts an interstitial
 * load and returns the ad object at once, and AdMobInterstitialDisplay later shows it.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.tortabex.ello.grammar.R
import java.lang.ref.WeakReference

class AdMobAdProvider : AdLoader<InterstitialAd> {
    companion object {
        fun initialize(context: Context) {
            val admobAppId = context.resources.getString(R.string.admob_app_id)
            MobileAds.initialize(context, admobAppId)
        }
    }

    override fun showBanner(weakViewGroup: WeakReference<ViewGroup>, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?) {
        // If the container has already been collected there is nowhere to put the banner, so no ad
        // is requested and neither callback fires.
        if (weakViewGroup.get() == null) return
        val viewGroup = weakViewGroup.get()!!
        val mContext = viewGroup.context
        val adView = AdView(mContext)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = mContext.resources.getString(R.string.admob_banner_id)
        val adRequest = AdRequest.Builder().build()
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                onFailed?.invoke()
                LogUtils.w("Cannot load banner Admob")
            }

            override fun onAdLoaded() {
                // The container is read again here because loading is asynchronous; if it was
                // collected in the meantime, the ad is dropped and onLoaded is not called.
                weakViewGroup.get()?.apply {
                    // Clearing the container first keeps repeated calls from stacking banners in
                    // it.
                    removeAllViews()
                    addView(adView)
                    onLoaded?.invoke()
                }
            }
        }
        adView.loadAd(adRequest)
    }

    fun loadInterstitial(weakRefActivity: WeakReference<out Activity>, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?): InterstitialAd {
        val interstitialAd = InterstitialAd(weakRefActivity.get())
        val context = weakRefActivity.get()!!
        interstitialAd.adUnitId = context.resources.getString(R.string.admob_instertitial_id)
        interstitialAd.adListener = object : AdListener() {

            override fun onAdLoaded() {
                onLoaded?.invoke()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                onFailed?.invoke()
                LogUtils.w("Cannot load interstitialAd Admob")
            }
        }

        val interstitialRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(interstitialRequest)
        // The ad is returned before loading finishes; AdMobInterstitialDisplay shows it only once
        // isLoaded is true, so an ad whose load fails is never shown.
        return interstitialAd
    }

}
