/*
 * Shows audio categories as a list of titles. Tapping a row hands that category to the next screen
 * through a sticky EventBus event and then starts AudioListActivity. CategoryViewHolder does both
 * the binding and the click handling; the adapter only creates holders.
 */
package app.audio.category

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.AudioCategory
import com.tortabex.ello.grammar.ui.audio_list.AudioListActivity
import org.greenrobot.eventbus.EventBus

class AudioCategoryAdapter(
    list: MutableList<AudioCategory> = mutableListOf()
) : BaseListAdapter<AudioCategory>(list, R.layout.item_audio_category) {

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<AudioCategory> =
        CategoryViewHolder(view)

    inner class CategoryViewHolder(itemView: View) : BaseViewHolder<AudioCategory>(itemView) {

        init {
            itemView.setOnClickListener {
                // A sticky post keeps the event for subscribers that register after it is posted,
                // so it is sent before startActivity.
                EventBus.getDefault().postSticky(EventAudioCategoryClicked(getItem(adapterPosition)!!))
                val intent = Intent(itemView.context, AudioListActivity::class.java)
                itemView.context.startActivity(intent)
            }
        }

        override fun bind(category: AudioCategory?) {
            itemView.findViewById<TextView>(R.id.tvAudioCategory).text = category?.title
        }
    }
}
