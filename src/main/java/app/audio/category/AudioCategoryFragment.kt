/*
 * Sets up the audio category screen by building the adapter and RecyclerView, then loading all
 * categories in the background. The result goes to AudioCategoryConsumer. Both AudioCategoryLoader
 * and the consumer read fields of this fragment, so those fields must be set before loading
 * starts.
 */
package app.audio.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.data.database.GrammarRepository
import app.util.applySchedulers
import com.tortabex.ello.grammar.R
import io.reactivex.Observable

class AudioCategoryFragment : BaseFragment() {

    lateinit var databaseRepository: GrammarRepository

    lateinit var adapter: AudioCategoryAdapter

    override fun getLayoutId(): Int = R.layout.fragment_audio_category

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = AudioCategoryAdapter()
        requireView().run {
            findViewById<RecyclerView>(R.id.rvAudioCategory).apply {
                layoutManager = LinearLayoutManager(this@AudioCategoryFragment.context)
                // The qualifier is needed because inside apply a bare adapter refers to the
                // RecyclerView's own property.
                adapter = this@AudioCategoryFragment.adapter
                setHasFixedSize(true)
            }
        }
        databaseRepository = GrammarRepository(context!!)
        // Loading runs on the io scheduler and delivery on the main thread (applySchedulers).
        Observable.fromCallable(AudioCategoryLoader(this)).applySchedulers()
            .doOnNext(AudioCategoryConsumer(this))
            .subscribe()
    }
}
