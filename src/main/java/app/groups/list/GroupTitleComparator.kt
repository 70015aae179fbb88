package app.groups.list

import a.d.b.c.w.d_2
import java.util.Comparator

/**
 * Both arguments are cast to GroupItem; any other T throws ClassCastException.
 */
class GroupTitleComparator<T>: Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return d_2.a((first as GroupItem).title,
            (second as GroupItem).title)
    }

}
