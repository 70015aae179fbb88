/*
 * Displays Grammar titles in a RecyclerView. A tap posts the Grammar as a sticky EventBus event
 * and then opens GrammarDetailActivity. setItems computes a DiffUtil diff inside a Single, then
 * swaps the items and dispatches the diff in one success callback. A newer call disposes the
 * pending one, so a stale diff is not applied over fresher data.
 */
package app.grammars.list

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import androidx.recyclerview.widget.DiffUtil
import app.util.applySchedulers
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.Grammar
import com.tortabex.ello.grammar.ui.grammar_detail.GrammarDetailActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.Callable

class GrammarListAdapter(items: MutableList<Grammar> = mutableListOf()): BaseListAdapter<Grammar>(items, R.layout.item_grammar) {

    /**
     * Pending diff job from the latest setItems call; null until the first call.
     */
    private var subscription: Disposable? = null

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<Grammar> {
        return GrammarViewHolder(view)
    }

    inner class GrammarViewHolder(itemView: View): BaseViewHolder<Grammar>(itemView) {
        init {
            itemView.setOnClickListener {
                val grammar = getItem(adapterPosition)!!
                // Posted sticky before startActivity, so the event is kept for a subscriber that
                // registers after the new screen starts.
                EventBus.getDefault().postSticky(EventGrammarClicked(grammar))
                val context = itemView.context
                val intent = Intent(context, GrammarDetailActivity::class.java)
                context.startActivity(intent)
            }
        }

        override fun bind(data: Grammar?) {
            val tvGrammarTitle = itemView.findViewById<TextView>(R.id.tvGrammarName)
            // A null item sets the text to null, which shows an empty title.
            tvGrammarTitle.text = data?.title
        }
    }

    override fun setItems(newItems: Collection<Grammar>) {
        // Cancels an earlier diff still in progress, so only the newest list gets applied.
        val oldSub = subscription
        if (oldSub != null && !oldSub.isDisposed) {
            oldSub.dispose()
        }

        // the diff is computed off the main thread, then applied together with the new items
        val single = Single.fromCallable(Callable {
            // Diffs the current items against a copy of newItems; passing true also reports moved
            // rows.
            val diffResult = DiffUtil.calculateDiff(
                GrammarDiffCallback(
                    items,
                    newItems.toList()
                ),
                true
            )
            diffResult
        })
        subscription = single.applySchedulers()
            .doOnSuccess(object : Consumer<Any> {
                override fun accept(t: Any) {
                    val diffResult = t as DiffUtil.DiffResult
                    // Items are replaced in the same callback that dispatches the diff, so adapter
                    // contents match the notifications. For example, old [a, b] and new [b, c]
                    // dispatch a removal of a and an insertion of c.
                    items.clear()
                    items.addAll(newItems)
                    diffResult.dispatchUpdatesTo(this@GrammarListAdapter)
                }
            })
            .subscribe()
    }

    /**
     * Matches rows by Grammar id only.
     */
    inner class GrammarDiffCallback(
        private val oldGrammars: List<Grammar>,
        private val newGrammars: List<Grammar>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldGrammars.size

        override fun getNewListSize() = newGrammars.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldGrammars[oldItemPosition].id == newGrammars[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are compared by id too, so a grammar that keeps its id but changes its
            // title gets no change notification from the diff.
            return oldGrammars[oldItemPosition].id == newGrammars[newItemPosition].id
        }
    }
}
