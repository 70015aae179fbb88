/*
 * Puts the loaded favorite dialogs into the adapter and toggles the empty-state label. An empty
 * list makes the label visible, and a list with any dialog hides it.
 */
package app.favorite.audios

import android.view.View
import android.widget.TextView
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.AudioDialog
import io.reactivex.functions.Consumer

class FavoriteAudiosConsumer(private val fragment: FavoriteAudiosFragment) : Consumer<Any?> {

    override fun accept(t: Any?) {
        val list = t as List<AudioDialog>
        fragment.adapter.setItems(list)
        fragment.requireView().findViewById<TextView>(R.id.tvEmptyFavoriteAudio).visibility =
            if (list.isEmpty()) View.VISIBLE
            else View.GONE
    }
}
