/*
 * Contract for an ad network that loads a banner into a view group.
 */
package app.ads

import android.view.ViewGroup
import java.lang.ref.WeakReference

interface AdLoader<T> {

    fun showBanner(weakViewGroup: WeakReference<ViewGroup>, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?)
}
