package app.audio.category

import app.data.table.GrammarStore
import com.tortabex.ello.grammar.data.model.AudioCategory
import java.util.concurrent.Callable

/**
 * A Callable, so Observable.fromCallable can run the read and emit the list once.
 */
class AudioCategoryLoader(private val fragment: AudioCategoryFragment) : Callable<List<AudioCategory>> {

    override fun call(): List<AudioCategory> {
        // Fails when the fragment has not set up its repository yet
        fragment.databaseRepository
        // Returns every stored category, or an empty list.
        return GrammarStore.audioCategoryBox.all
    }
}
