/*
 * Lists audio dialogs, one item_audio_dialog row each, showing the title, answered percent and
 * listened tick. A tap hands the dialog to AudioDetailActivity through EventBus, wrapped in
 * AudioDialogWrapper rather than put in the Intent, and then starts that screen.
 */
package app.audio.list

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.AudioDialog
import com.tortabex.ello.grammar.ui.audio_detail.AudioDetailActivity
import org.greenrobot.eventbus.EventBus

class AudioDialogAdapter(
    list: MutableList<AudioDialog> = mutableListOf()
) : BaseListAdapter<AudioDialog>(list, R.layout.item_audio_dialog) {

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<AudioDialog> =
        DialogViewHolder(view)

    inner class DialogViewHolder(itemView: View) : BaseViewHolder<AudioDialog>(itemView) {

        init {
            // Set once per holder, so adapterPosition is read at tap time and follows the row
            // after recycling; the post comes before startActivity so the event is already stored
            // when the new screen subscribes.
            itemView.setOnClickListener {
                // Sticky, because AudioDetailActivity subscribes only once it has started.
                EventBus.getDefault().postSticky(AudioDialogWrapper(getItem(adapterPosition)!!))
                itemView.context.startActivity(Intent(itemView.context, AudioDetailActivity::class.java))
            }
        }

        override fun bind(dialog: AudioDialog?) {
            itemView.findViewById<TextView>(R.id.tvAudioName).text = dialog?.title
            // A null dialog shows 0%; otherwise the stored value is printed, e.g. 40 becomes 40%.
            itemView.findViewById<TextView>(R.id.tvAudioProgress).text = "${dialog?.answeredPercent ?: 0}%"
            itemView.findViewById<CheckBox>(R.id.cbListened).isChecked = dialog?.wasListened == true
        }
    }
}
