/*
 * Turns a map from group id to grammar ids into GroupItems with localized titles. It also stores
 * the map on the fragment as groupedGrammars. The items are sorted by title and handed to the
 * fragment's adapter.
 */
package app.groups.list

import com.tortabex.ello.grammar.R
import io.reactivex.functions.Consumer

class GroupsConsumer<T>(private val fragment: GroupsFragment): Consumer<Any> {
    override fun accept(o: Any) {
        // The result must be a HashMap; any other type throws ClassCastException.
        fragment.groupedGrammars = o as HashMap<Long, List<Long>>
        fragment.groupedGrammars?.let {
            val groupNameList = mutableListOf<GroupItem>()
            // HashMap key order is unspecified, so the sort below sets the display order.
            for (key in it.keys) {
                // context!! throws if the fragment is detached when the result arrives.
                val ctx = fragment.context!!
                // group ids without a known name get an empty title
                val title = when (key.toInt()) {
                    // key.toInt() keeps only the low 32 bits of the Long. Just 22 ids have a title
                    // resource; for example, key 30 gets R.string.group_30.
                    1 -> ctx.resources.getString(R.string.group_1)
                    2 -> ctx.resources.getString(R.string.group_2)
                    3 -> ctx.resources.getString(R.string.group_3)
                    4 -> ctx.resources.getString(R.string.group_4)
                    5 -> ctx.resources.getString(R.string.group_5)
                    6 -> ctx.resources.getString(R.string.group_6)
                    7 -> ctx.resources.getString(R.string.group_7)
                    8 -> ctx.resources.getString(R.string.group_8)
                    9 -> ctx.resources.getString(R.string.group_9)
                    10 -> ctx.resources.getString(R.string.group_10)
                    11 -> ctx.resources.getString(R.string.group_11)
                    12 -> ctx.resources.getString(R.string.group_12)
                    13 -> ctx.resources.getString(R.string.group_13)
                    14 -> ctx.resources.getString(R.string.group_14)
                    15 -> ctx.resources.getString(R.string.group_15)
                    16 -> ctx.resources.getString(R.string.group_16)
                    17 -> ctx.resources.getString(R.string.group_17)
                    18 -> ctx.resources.getString(R.string.group_18)
                    30 -> ctx.resources.getString(R.string.group_30)
                    31 -> ctx.resources.getString(R.string.group_31)
                    199 -> ctx.resources.getString(R.string.group_199)
                    201 -> ctx.resources.getString(R.string.group_201)
                    else -> ""
                }

                val groupItem = GroupItem(
                    id = key,
                    title = title,
                    grammarIds = it[key]!!
                )
                groupNameList.add(groupItem)
            }

            // Lists of zero or one item are already in order, so the sort is skipped. Untitled
            // groups have empty titles and sort first.
            if (groupNameList.size > 1) {
                groupNameList.sortWith(
                    GroupTitleComparator()
                )
            }

            // Hands the sorted groups to the adapter, which replaces its list.
            fragment.adapter.setItems(groupNameList)
        }
    }
}
