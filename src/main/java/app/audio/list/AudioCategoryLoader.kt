/*
 * A Callable that, when run, asks the activity's databaseRepository for one category's dialogs, so
 * the lookup happens on whichever thread invokes call and the caller decides where the database is
 * read.
 */
package app.audio.list

import com.tortabex.ello.grammar.data.model.AudioCategory
import com.tortabex.ello.grammar.data.model.AudioDialog
import com.tortabex.ello.grammar.ui.audio_list.AudioListActivity
import java.util.concurrent.Callable

/**
 * Reads the category's stored dialogs, in their stored order.
 */
class AudioCategoryLoader(
    private val category: AudioCategory,
    private val activity: AudioListActivity
) : Callable<List<AudioDialog>> {

    override fun call(): List<AudioDialog> = activity.databaseRepository.getDialogsForCategory(category)
}
