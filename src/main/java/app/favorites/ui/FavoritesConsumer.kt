/*
 * Receives the loaded grammars and hands them to the fragment's adapter. It shows the empty-state
 * text only when the list has no items.
 */
package app.favorites.ui

import android.view.View
import android.widget.TextView
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.Grammar
import io.reactivex.functions.Consumer

class FavoritesConsumer<T>(private val fragment: FavoriteGrammarsFragment) :
    Consumer<Any> {
    override fun accept(o: Any) {
        // The value must be a List; any other type throws ClassCastException here.
        val grammars = o as List<Grammar>
        fragment.adapter.setItems(grammars)

        // requireView throws if the fragment has no view when the result arrives.
        val tvEmptyFavorite = fragment.requireView().findViewById<TextView>(R.id.tvEmptyFavorite)

        if (grammars.isEmpty()) {
            tvEmptyFavorite.visibility = View.VISIBLE
        } else {
            tvEmptyFavorite.visibility = View.GONE
        }
    }

}
