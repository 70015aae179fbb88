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
        assertEquals(listOf(-1, 1, 3, -1), listOf("", "Yes", "No", "Maybe").map { QuizAdapter().indexOfAnswer(quiz, it) })
    }

    // Branch: ticking a box that has no option clears the other box and stores an empty answer.
    @Test
    fun boxWithoutOptionStoresEmptyAnswer() {
        val quiz = Quiz(Question(answers = mutableListOf("Yes", "No"), correct = "Yes"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = QuizAdapter(mutableListOf(quiz)) }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.getChildAt(0)
        row.findViewById<CheckBox>(R.id.cbAnswer2).performClick()
        assertEquals("No", quiz.answer)
        row.findViewById<CheckBox>(R.id.cbAnswer4).performClick()
        assertEquals("", quiz.answer)
        assertEquals(false, row.findViewById<CheckBox>(R.id.cbAnswer2).isChecked)
    }
}
