package app.ads

import a.d.b.b.a.b_2
import a.d.b.b.a.d_2
import a.d.b.b.a.e_2
import a.d.b.b.a.f_2
import a.d.b.b.a.i_2
import a.d.b.b.g.a.aw1
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.tortabex.ello.grammar.R
import java.lang.ref.WeakReference

/**
 * Banner and interstitial loading for AdMob; ids come from string resources.
 */
class AdMobAdProvider : AdLoader<i_2> {
    companion object {
        fun initialize(context: Context) {
            val admobAppId = context.resources.getString(R.string.admob_app_id)
            aw1.a().a(context, admobAppId, null)
        }
    }

    override fun showBanner(weakViewGroup: WeakReference<ViewGroup>, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?) {
        // Nothing is built when the container has already been released.
        if (weakViewGroup.get() == null) return
        val viewGroup = weakViewGroup.get()!!
        val mContext = viewGroup.context
        val adView = f_2(mContext)
        adView.adSize = e_2.e
        adView.adUnitId = mContext.resources.getString(R.string.admob_banner_id)
        val adRequest = d_2.a_2().a()
        // The listener never holds the container strongly; it re-reads the weak reference once the
        // load completes.
        adView.adListener = object : b_2() {
            override fun onAdFailedToLoad(errorCode: Int) {
                onFailed?.invoke()
                LogUtils.w("Cannot load banner Admob")
            }

            override fun onAdLoaded() {
                weakViewGroup.get()?.apply {
                    // Clears the container first so only one banner is shown at a time.
                    removeAllViews()
                    addView(adView)
                    // Called only if the container still exists when the ad arrives.
                    onLoaded?.invoke()
                }
            }
        }
        adView.a(adRequest)
    }

    /**
     * Returns the ad right away; onLoaded or onFailed reports the load result later.
     */
    fun loadInterstitial(weakRefActivity: WeakReference<Activity>, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?): i_2 {
        val interstitialAd = i_2(weakRefActivity.get())
        // Requires a live activity; a cleared reference throws here.
        val context = weakRefActivity.get()!!
        interstitialAd.a(context.resources.getString(R.string.admob_instertitial_id))
        interstitialAd.a(object : b_2() {

            override fun onAdLoaded() {
                onLoaded?.invoke()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                onFailed?.invoke()
                LogUtils.w("Cannot load interstitialAd Admob")
            }
        })

        val interstitialRequest = d_2.a_2().a()
        interstitialAd.a.a(interstitialRequest.a)
        return interstitialAd
    }

}
