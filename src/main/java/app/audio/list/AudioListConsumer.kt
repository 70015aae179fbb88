/*
 * Replaces every row of the activity's adapter with a loaded dialog list; because that redraws
 * views, results must reach it on the main thread.
 */
package app.audio.list

import com.tortabex.ello.grammar.data.model.AudioDialog
import com.tortabex.ello.grammar.ui.audio_list.AudioListActivity
import io.reactivex.functions.Consumer

class AudioListConsumer(private val activity: AudioListActivity) : Consumer<List<AudioDialog>> {

    override fun accept(dialogs: List<AudioDialog>) {
        activity.adapter.setItems(dialogs)
    }
}
