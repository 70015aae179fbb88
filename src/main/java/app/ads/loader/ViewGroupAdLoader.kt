/*
 * Asks a new provider to show a banner in the given container, passed as a weak reference.
 */
package app.ads.loader

import android.view.ViewGroup
import app.ads.MoPubAdProvider
import java.lang.ref.WeakReference

class ViewGroupAdLoader(private val container: ViewGroup) : () -> Unit {
    override fun invoke() {
        val ad = MoPubAdProvider()
        ad.showBanner(WeakReference(container), null, null)
    }
}
