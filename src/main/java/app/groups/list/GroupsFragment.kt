/*
 * Shows grammar groups in a vertical RecyclerView. initView creates the repository and adapter,
 * wires the list and starts loadGrammarGroupMap. GroupsConsumer turns the result into sorted
 * GroupItems and stores the raw map in groupedGrammars. The query runs from initView rather than
 * onStart, unlike the favorites screen.
 */
package app.groups.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.data.database.GrammarRepository
import app.util.applySchedulers
import com.tortabex.ello.grammar.R

class GroupsFragment : BaseFragment() {
    private val layoutId = R.layout.fragment_groups

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        databaseRepository = GrammarRepository(context!!)
        adapter = GroupListAdapter(mutableListOf<GroupItem>())
        requireView().findViewById<RecyclerView>(R.id.rvGroups).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvGroups).adapter =
            adapter
        requireView().findViewById<RecyclerView>(R.id.rvGroups).setHasFixedSize(true)

        val disposable = databaseRepository.loadGrammarGroupMap().applySchedulers()
            .doOnSuccess(GroupsConsumer<Any>(this))
            .subscribe()

        // Handed to disposables rather than dropped, like the favorites queries.
        disposables.add(disposable)
    }


    private lateinit var databaseRepository: GrammarRepository
    /**
     * Public so GroupsConsumer can pass the built groups into it.
     */
    lateinit var adapter: GroupListAdapter
    /**
     * Null until GroupsConsumer receives the group map.
     */
    var groupedGrammars: HashMap<Long, List<Long>>? = null
}
