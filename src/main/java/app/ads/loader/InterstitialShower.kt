/*
 * When invoked, shows the held interstitial only if shouldShow is true and the holder is
 * non-empty.
 */
package app.ads.loader

class InterstitialShower(
    private val shouldShow: Boolean,
    private val holderRef: InterstitialHolder
) : () -> Unit {
    override fun invoke() {
        if (shouldShow) {
            val display = holderRef.interstitial
            display?.show()
        }
    }
}
