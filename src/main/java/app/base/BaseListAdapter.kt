/*
 * Subclasses only supply the row holder through createViewHolder; the base owns the list, inflates
 * layoutId for each row, reports the count and passes each row's item, or null, to bind.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over items, each row inflated from layoutId.
 */
abstract class BaseListAdapter<T>(val items: MutableList<T>, private val layoutId: Int) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {

    abstract fun createViewHolder(view: View, viewType: Int): BaseViewHolder<T>

    /**
     * Null for a position outside the list, such as NO_POSITION.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    /**
     * Clears and refills in place the very list passed to the constructor, then redraws every row.
     */
    open fun setItems(newItems: Collection<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        createViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(getItem(position))

    override fun getItemCount(): Int = items.size
}
