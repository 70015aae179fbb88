/*
 * Shows grammars from GrammarRepository in a vertical RecyclerView and lets FavoritesConsumer fill
 * it. initView creates the repository and adapter and wires the list. onStart then subscribes to
 * loadAllGrammars and hands the result to the consumer. Both lateinit fields must be set before
 * onStart runs, or reading them throws. Each subscription is kept in disposables.
 */
package app.favorites.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.data.database.GrammarRepository
import app.grammars.list.GrammarListAdapter
import app.util.applySchedulers
import com.tortabex.ello.grammar.R

class FavoriteGrammarsFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite_grammars
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        databaseRepository = GrammarRepository(context!!)

        adapter = GrammarListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteGrammars).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteGrammars).adapter =
            adapter
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteGrammars).setHasFixedSize(true)
    }

    override fun onStart() {
        super.onStart()
        // A new query runs on every start, so coming back to this screen reloads the list;
        // doOnSuccess passes the loaded value to FavoritesConsumer.
        disposables.add(databaseRepository.loadAllGrammars().applySchedulers()
            .doOnSuccess(FavoritesConsumer<Any>(this))
            .subscribe())
    }


    private lateinit var databaseRepository: GrammarRepository

    /**
     * Public so FavoritesConsumer can push loaded grammars into it.
     */
    lateinit var adapter: GrammarListAdapter
}
