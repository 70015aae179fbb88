/*
 * Runs once a fullscreen ad has loaded: logs it and shows the held ad if the loader set
 * showOnLoad.
 */
package app.ads.loader

import com.blankj.utilcode.util.LogUtils

class FullscreenLoadedCallback(
    private val loader: InterstitialLoader
) : () -> Unit {
    override fun invoke() {
        LogUtils.i("Mopub fullscreen ads loaded successfully!")
        if (loader.showOnLoad) {
            val display = loader.holderRef.interstitial
            display?.show()
        }
    }
}
