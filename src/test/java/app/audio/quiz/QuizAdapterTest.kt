/*
 * Robolectric tests of QuizAdapter: answer lookup by text, the four answer boxes of a row, and
 * what a row shows after rebinding. show places an adapter in a RecyclerView inside a live
 * activity and runs a layout pass so that row 0 exists.
 */
package app.audio.quiz

import android.app.Activity
import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortabex.ello.grammar.AppTestRunner
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.data.model.Question
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class QuizAdapterTest {

    // Branch: a blank answer never matches, duplicates take the lowest index, unknown is -1.
    @Test
    fun indexOfAnswer() {
        val quiz = Quiz(Question(answers = mutableListOf("", "Yes", "Yes", "No"), correct = "Yes"))
        // With answers "", "Yes", "Yes" and "No": "" gives -1 although slot 0 is blank, "Yes"
        // gives 1 not 2, "No" gives 3 and "Maybe" gives -1.
        assertEquals(listOf(-1, 1, 3, -1), listOf("", "Yes", "No", "Maybe").map { QuizAdapter().indexOfAnswer(quiz, it) })
    }

    // Branch: ticking a box that has no option clears the other box and stores an empty answer.
    @Test
    fun boxWithoutOptionStoresEmptyAnswer() {
        val quiz = Quiz(Question(answers = mutableListOf("Yes", "No"), correct = "Yes"))
        val row = show(QuizAdapter(mutableListOf(quiz))).getChildAt(0)
        // Box 2 maps to the second answer, No, while box 4 has no answer because this question has
        // only two options.
        row.findViewById<CheckBox>(R.id.cbAnswer2).performClick()
        assertEquals("No", quiz.answer)
        row.findViewById<CheckBox>(R.id.cbAnswer4).performClick()
        assertEquals("", quiz.answer)
        assertEquals(false, row.findViewById<CheckBox>(R.id.cbAnswer2).isChecked)
    }

    // A row rebound to an unanswered question shows no old tick and keeps both answers.
    @Test
    fun reboundRowDropsOldTick() {
        val answered = Quiz(Question(answers = mutableListOf("Yes", "No"), correct = "Yes"))
        val open = Quiz(Question(answers = mutableListOf("Yes", "No"), correct = "No"))
        val adapter = QuizAdapter(mutableListOf(answered))
        val list = show(adapter)
        list.getChildAt(0).findViewById<CheckBox>(R.id.cbAnswer2).performClick()
        // After the first quiz is answered, the same row is rebound to a new quiz; idling lets the
        // layout pass rebind it.
        adapter.setItems(listOf(open))
        shadowOf(Looper.getMainLooper()).idle()
        val boxes = listOf(R.id.cbAnswer1, R.id.cbAnswer2, R.id.cbAnswer3, R.id.cbAnswer4)
        assertEquals(listOf(false, false, false, false), boxes.map { list.getChildAt(0).findViewById<CheckBox>(it).isChecked })
        // Rebinding touches neither quiz: the first keeps No and the new one keeps its empty
        // answer.
        assertEquals(listOf("No", ""), listOf(answered.answer, open.answer))
    }

    private fun show(quizAdapter: QuizAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without a layout manager the RecyclerView creates no rows.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = quizAdapter }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }
}
