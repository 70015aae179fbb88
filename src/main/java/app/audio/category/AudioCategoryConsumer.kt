/*
 * Receives the category list loaded off the main thread and replaces the adapter's items with it.
 */
package app.audio.category

import com.tortabex.ello.grammar.data.model.AudioCategory
import io.reactivex.functions.Consumer

class AudioCategoryConsumer(
    private val fragment: AudioCategoryFragment) : Consumer<Any?> {

    override fun accept(t: Any?) {
        val categories = t as List<AudioCategory>
        fragment.adapter.setItems(categories)
    }
}
