package app.ads.loader

import kotlin.jvm.internal.Ref

class InterstitialShower(
    private val shouldShow: Boolean,
    private val holderRef: Ref.ObjectRef<out InterstitialHolder>
) : () -> Unit {
    override fun invoke() {
        // Does nothing when shouldShow is false or nothing is stored yet.
        if (shouldShow) {
            val display = holderRef.element.interstitial
            display?.show()
        }
    }
}
