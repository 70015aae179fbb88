/*
 * Pairs a group number with a grammar number as one ObjectBox row.
 */
package com.tortabex.ello.grammar.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class GrammarGroup(@Id var id: Long = 0, var groupId: Long = 0, var grammarId: Long = 0)
