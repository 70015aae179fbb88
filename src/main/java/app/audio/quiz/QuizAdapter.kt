/*
 * Shows quizzes as rows of one question and up to four answer checkboxes, and keeps each quiz's
 * answer field in step with what the user ticks. The view holder writes the ticked option's text
 * into the quiz, and bind maps that text back to a checkbox index through indexOfAnswer. Two flags
 * set from outside change how rows render at the next rebind: answersShown colours the correct
 * option green, and answersChecked also shows a tick or error icon on each row.
 */
package app.audio.quiz

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import com.tortabex.ello.grammar.R

class QuizAdapter(list: MutableList<Quiz> = ArrayList()) : BaseListAdapter<Quiz>(list, R.layout.item_quiz) {

    /**
     * Only bind reads these flags, so callers must rebind, for example with notifyDataSetChanged,
     * before a change shows.
     */
    var answersShown = false
    var answersChecked = false

    // Position of the given answer among the first four options, or -1 if empty or not found.
    fun indexOfAnswer(quiz: Quiz, answerVar: String) : Int {
        // Matches by exact string. With answers ["a","b","c"] and "c" it returns 2, a fifth option
        // gives -1, and text that appears twice resolves to its first index.
        return when {
            answerVar == "" -> -1
            answerVar == quiz.question.answers.getOrNull(0) -> 0
            answerVar == quiz.question.answers.getOrNull(1) -> 1
            answerVar == quiz.question.answers.getOrNull(2) -> 2
            answerVar == quiz.question.answers.getOrNull(3) -> 3
            else -> -1
        }
    }

    override fun createViewHolder(v: View, viewType: Int) = QuizViewHolder(v)

    inner class QuizViewHolder(itemView: View) : BaseViewHolder<Quiz>(itemView) {

        val answerTexts = ArrayList<TextView>()
        val answerCheckBoxes = ArrayList<CheckBox>()

        init {
            answerCheckBoxes.add(itemView.findViewById(R.id.cbAnswer1))
            answerCheckBoxes.add(itemView.findViewById(R.id.cbAnswer2))
            answerCheckBoxes.add(itemView.findViewById(R.id.cbAnswer3))
            answerCheckBoxes.add(itemView.findViewById(R.id.cbAnswer4))

            answerTexts.add(itemView.findViewById(R.id.tvAnswer1))
            answerTexts.add(itemView.findViewById(R.id.tvAnswer2))
            answerTexts.add(itemView.findViewById(R.id.tvAnswer3))
            answerTexts.add(itemView.findViewById(R.id.tvAnswer4))

            // Makes the boxes behave like radio buttons: checking one unchecks the others, and
            // their listeners then run with false.
            answerCheckBoxes.forEachIndexed { index, checkBox ->
                checkBox.setOnCheckedChangeListener { compoundButton, b ->
                    if (b) {
                        answerCheckBoxes.forEach {
                            if (it != checkBox) {
                                it.isChecked = false
                            }
                        }
                        // Runs after the other boxes are cleared, so the empty answer written by
                        // their false callbacks is overwritten with this box's text.
                        val i = adapterPosition
                        getItem(i)?.let { it.answer = it.question.answers.getOrNull(index) ?: ""
                        }
                    } else {
                        val i = adapterPosition
                        getItem(i)?.let { it.answer = "" }
                    }
                }
            }
        }

        override fun bind(t: Quiz?) {
            if (t == null) return

            // Numbers rows from 1 by list position, so the third row reads "3) ...".
            itemView.findViewById<TextView>(R.id.tvQuestion).text = "${adapterPosition + 1}) ${t.question.question}"

            // Hides the labels only when there are no answers at all. With two answers, the third
            // and fourth labels stay visible but get empty text from getOrNull below.
            if (t.question.answers.isEmpty()) {
                answerTexts.forEach { it.visibility = View.GONE }
            } else {
                answerTexts.forEach { it.visibility = View.VISIBLE }
            }

            answerTexts.forEachIndexed { index, textView ->
                val answer = t.question.answers.getOrNull(index) ?: ""
                textView.text = answer
            }
            // Only the selected box stays checked, so a recycled row drops its old tick; -1 checks none.
            val selectedIndex = indexOfAnswer(t, t.answer)
            answerCheckBoxes.forEachIndexed { index, checkBox -> checkBox.isChecked = index == selectedIndex }
            if (answersShown) {
                // If the correct text is not among the first four options, this gives -1 and no
                // label turns green.
                val indexOfAnswer = indexOfAnswer(t, t.question.correct)

                answerTexts.forEachIndexed { index, textView ->
                    textView.setTextColor(ContextCompat.getColor(itemView.context, if (index == indexOfAnswer) R.color.green_dark else R.color.night))
                }
            } else {
                answerTexts.forEachIndexed { index, textView ->
                    textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.night))
                }
            }
            itemView.findViewById<ImageView>(R.id.ivCheck).visibility = if (answersChecked) View.VISIBLE else View.INVISIBLE
            if(answersChecked) {
                // Compares indices, so an unanswered row (-1) counts as correct when the correct
                // text is also missing from the first four options.
                val correctWas = indexOfAnswer(t, t.question.correct) == selectedIndex
                itemView.findViewById<ImageView>(R.id.ivCheck).setImageResource(if (correctWas) R.drawable.ic_check_green_24dp else R.drawable.ic_error_red_24dp)
            }

        }


    }

}
