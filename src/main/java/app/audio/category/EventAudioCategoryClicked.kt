/*
 * Carries the tapped audio category from a list row to its subscribers.
 */
package app.audio.category

import com.tortabex.ello.grammar.data.model.AudioCategory

data class EventAudioCategoryClicked(val audioCategory: AudioCategory)
