/*
 * Fills a quiz list with the hosting activity's dialog questions in random order and offers two
 * buttons. Showing answers only highlights the correct options. Checking answers also marks each
 * row and stores the whole-number percentage of correct rows for that dialog in the repository.
 */
package app.audio.quiz

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.data.database.GrammarRepository
import com.tortabex.ello.grammar.R
import com.tortabex.ello.grammar.ui.audio_detail.AudioDetailActivity

class QuizFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_quiz

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val activity = this.context as? AudioDetailActivity
        // Stops before any view setup when the fragment is hosted elsewhere, leaving the list
        // without an adapter.
        activity ?: return
        val repo = GrammarRepository(context!!)

        val adapter = QuizAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvQuiz).layoutManager = LinearLayoutManager(context!!)
        requireView().findViewById<RecyclerView>(R.id.rvQuiz).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvQuiz).setHasFixedSize(true)

        val dialog = activity.audioDialog
        dialog?.let {
            // Shuffles a new copy on each initView call, so question order can change between
            // visits.
            val questions = it.questions.shuffled()
            adapter.setItems(questions.map { Quiz(it) })
        }

        requireView().findViewById<Button>(R.id.btnShowAnswers).setOnClickListener {
            adapter.answersShown = true
            adapter.notifyDataSetChanged()
        }
        requireView().findViewById<Button>(R.id.btnCheckAnswers).setOnClickListener {
            adapter.answersShown = true
            adapter.answersChecked = true

            val correctQuestionCount = adapter.items.count {
                adapter.indexOfAnswer(it, it.answer) == adapter.indexOfAnswer(it, it.question.correct)
            }
            adapter.notifyDataSetChanged()
            // Integer division rounds down, so 2 correct out of 3 gives 66. An empty list gives 0
            // instead of dividing by zero.
            val percentCorrect = if (adapter.items.isEmpty()) 0 else 100 * correctQuestionCount / adapter.items.size
            dialog?.let {
                repo.setAnsweredPercent(percentCorrect, it)
            }
        }

    }


}
