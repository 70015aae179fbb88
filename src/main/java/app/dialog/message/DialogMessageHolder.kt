/*
 * Pairs a MaterialDialog with its message TextView and a visibility flag that callers update.
 */
package app.dialog.message

import com.afollestad.materialdialogs.MaterialDialog
import android.widget.TextView

class DialogMessageHolder(
    val dialog: MaterialDialog,
    val messageTextView: TextView
) {
    var isVisible: Boolean = false
}
