package app.audio.list

import com.tortabex.ello.grammar.data.model.AudioDialog

/**
 * Carries the tapped dialog to AudioDetailActivity.
 */
class AudioDialogWrapper(val dialog: AudioDialog)
