/*
 * Mutable slot that the loader, its load callback and the shower share for the current
 * interstitial.
 */
package app.ads.loader

import app.ads.AdDisplay

class InterstitialHolder {
    var interstitial: AdDisplay? = null
}
