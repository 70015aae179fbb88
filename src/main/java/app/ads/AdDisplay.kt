/*
 * Base type for an already-loaded ad that can be shown with close and click callbacks.
 */
package app.ads

abstract class AdDisplay {

    abstract fun show(onClosed: (() -> Unit)? = null, onClicked: (() -> Unit)? = null)
}
