/*
 * Pairs a question with the chosen answer text, where empty means nothing chosen.
 */
package app.audio.quiz

import com.tortabex.ello.grammar.data.model.Question

data class Quiz(
    val question: Question,
    var answer: String = ""
)
