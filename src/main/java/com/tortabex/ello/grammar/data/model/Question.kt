/*
 * Stores one question for ObjectBox with its answer options and the correct answer.
 */
package com.tortabex.ello.grammar.data.model

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Question(@Id
                    var id: Long = 0,
                    var idQuestion: Long = 0,
                    var question: String = "",
                    @Convert(converter = StringsConverter::class, dbType = String::class)
                    var answers: MutableList<String> = mutableListOf(),
                    var correct: String = "")
