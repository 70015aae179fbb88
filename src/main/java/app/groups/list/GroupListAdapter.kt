/*
 * Shows group titles in a RecyclerView. Tapping a row posts its GroupItem as a sticky EventBus
 * event and then starts GrammarActivity.
 */
package app.groups.list

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.ui.grammar_list.GrammarActivity
import org.greenrobot.eventbus.EventBus

/**
 * The list passed in is the adapter's initial contents; GroupsConsumer replaces them later through
 * setItems.
 */
class GroupListAdapter(items: MutableList<GroupItem>): BaseListAdapter<GroupItem>(items, R.layout.item_group) {

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<GroupItem> {
        return GroupViewHolder(view)
    }

    inner class GroupViewHolder(itemView: View): BaseViewHolder<GroupItem>(itemView) {
        init {
            itemView.setOnClickListener {
                val groupItem = getItem(adapterPosition)!!
                // Posted sticky before startActivity, so the event is kept for a subscriber that
                // registers after the new screen starts.
                EventBus.getDefault().postSticky(EventGroupItemClicked(groupItem))
                val context = itemView.context
                val intent = Intent(context, GrammarActivity::class.java)
                context.startActivity(intent)
            }
        }

        override fun bind(data: GroupItem?) {
            val tvGroupName = itemView.findViewById<TextView>(R.id.tvGroupName)
            // A null item shows an empty title.
            tvGroupName.text = data?.title
        }
    }
}
