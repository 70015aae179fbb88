package app.grammars.list

import android.content.Intent
import android.view.View
import android.widget.TextView
import a.d.b.c.w.d_2
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import c.t.c.j
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.Grammar
import com.tortabex.ello.grammar.ui.grammar_detail.GrammarDetailActivity
import f.c.i_2
import f.c.m.b_2
import i.a.b.c_2
import java.util.concurrent.Callable

/**
 * Defaults to an empty list so callers can fill it later through setItems.
 */
class GrammarListAdapter(items: MutableList<Grammar> = mutableListOf()): BaseListAdapter<Grammar>(items, R.layout.item_grammar) {

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<Grammar> {
        return GrammarViewHolder(view)
    }

    /**
     * Inner so the click handler can call the adapter's getItem.
     */
    inner class GrammarViewHolder(itemView: View): BaseViewHolder<Grammar>(itemView) {
        init {
            itemView.setOnClickListener {
                // The position is read at click time, so it follows later updates; !! throws if
                // getItem returns null.
                val grammar = getItem(adapterPosition)!!
                // The intent below carries no extras, so the grammar goes out only in this event.
                c_2.b().b(EventGrammarClicked(grammar))
                val context = itemView.context
                val intent = Intent(context, GrammarDetailActivity::class.java)
                context.startActivity(intent)
            }
        }

        /**
         * A null item sets null text, which leaves the title empty.
         */
        override fun bind(data: Grammar?) {
            val tvGrammarTitle = itemView.findViewById<TextView>(R.id.tvGrammarName)
            tvGrammarTitle.text = data?.title
        }
    }

    /**
     * Replaces the list using a diff rather than a full refresh.
     */
    override fun setItems(newItems: Collection<Grammar>) {
        // A still-pending earlier call is disposed so its result is not applied after this one.
        val oldSub = subscription
        if (oldSub != null && !oldSub.isDisposed) {
            oldSub.dispose()
        }

        // the diff is computed off the main thread, then applied together with the new items
        val single = i_2.a(Callable {
            val diffResult = j.a(
                GrammarDiffCallback(
                    items,
                    d_2.a(newItems)
                ),
                true
            )
            diffResult
        })
        // Kept in subscription so the next setItems call can dispose it.
        subscription = d_2.a(single)
            .a(object : b_2<Any> {
                override fun a(t: Any) {
                    val diffResult = t as j.c_2
                    // Items are swapped before the result is dispatched, so rebinding reads the
                    // new list at the notified positions.
                    items.clear()
                    items.addAll(newItems)
                    diffResult.a(this@GrammarListAdapter)
                }
            })
            .a()
    }

    /**
     * Both checks compare only id, so an item whose title changes but id stays counts as
     * identical.
     */
    inner class GrammarDiffCallback(
        private val oldGrammars: List<Grammar>,
        private val newGrammars: List<Grammar>
    ) : j.b_2() {
        override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldGrammars[oldItemPosition].id == newGrammars[newItemPosition].id
        }

        override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldGrammars[oldItemPosition].id == newGrammars[newItemPosition].id
        }
    }
}
