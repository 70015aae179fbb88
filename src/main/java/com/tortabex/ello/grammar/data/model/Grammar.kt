/*
 * Stores one grammar entry for ObjectBox; title and content may be null, and favorite starts
 * false.
 */
package com.tortabex.ello.grammar.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Grammar(@Id var id: Long = 0, var grammarId: Long = 0, var title: String? = null, var content: String? = null, var isFavorite: Boolean = false)
