/*
 * Stores one audio dialog for ObjectBox, with its text, its flags and an answered percentage,
 * linked to its questions.
 */
package com.tortabex.ello.grammar.data.model

import app.data.table.AudioDialogTable
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class AudioDialog(
    @Id
    var id: Long = 0,
    var idAudioDialog: Long = 0,
    var title: String = "",
    var audio: String = "",
    var dialog: String = "",
    var vocab: String = "",
    var note: String = "",
    var grammars: String = "",
    var isFavorite: Boolean = false,
    var wasListened: Boolean = false,
    var answeredPercent: Int = 0
) {

    /**
     * Transient, so it is not stored; it is lateinit, so reading it before ObjectBox sets it
     * throws.
     */
    @Transient
    lateinit var __boxStore: BoxStore

    @JvmField var questions: ToMany<Question> = ToMany(this, AudioDialogTable.questionsRelation)
}
