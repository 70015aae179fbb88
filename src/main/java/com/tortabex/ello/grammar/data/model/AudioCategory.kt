/*
 * Stores one audio category for ObjectBox: an id, a category number and a title, plus a to-many
 * link to its audio dialogs.
 */
package com.tortabex.ello.grammar.data.model

import app.data.table.AudioCategoryTable
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class AudioCategory(@Id
                         var id: Long = 0,
                         var idCategory: Long = 0,
                         var title: String = "") {

    /**
     * Transient, so it is not stored; it is lateinit, so reading it before ObjectBox sets it
     * throws.
     */
    @Transient
    lateinit var __boxStore: BoxStore

    @JvmField var audioDialogs: ToMany<AudioDialog> = ToMany(this, AudioCategoryTable.dialogsRelation)

}
