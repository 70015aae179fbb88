/*
 * Lists the favorite audio dialogs, reloading them from GrammarRepository each time the fragment
 * starts and passing the result to FavoriteAudiosConsumer. initView creates the repository and the
 * adapter, and onStart relies on both already being set.
 */
package app.favorite.audios

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.list.AudioDialogAdapter
import app.base.BaseFragment
import app.data.database.GrammarRepository
import app.util.applySchedulers
import com.tortabex.ello.grammar.R

class FavoriteAudiosFragment : BaseFragment() {

    lateinit var adapter: AudioDialogAdapter

    lateinit var databaseRepository: GrammarRepository

    override fun getLayoutId(): Int = R.layout.fragment_favorite_audios

    override fun onStart() {
        super.onStart()
        // Loading in onStart rather than only in initView lets the list pick up favorites that
        // changed while the screen was away. The subscription is kept in disposables.
        disposables.add(databaseRepository.loadAllDialogs().applySchedulers()
            .doOnSuccess(FavoriteAudiosConsumer(this))
            .subscribe())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        databaseRepository = GrammarRepository(context!!)
        adapter = AudioDialogAdapter()
        requireView().run {
            findViewById<RecyclerView>(R.id.rvFavoriteAudios).adapter = adapter
            findViewById<RecyclerView>(R.id.rvFavoriteAudios).apply {
                layoutManager = LinearLayoutManager(this@FavoriteAudiosFragment.context)
                setHasFixedSize(true)
            }
        }
    }
}
