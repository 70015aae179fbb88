/*
 * Orders items by their GroupItem title using String natural order, which is case-sensitive. Both
 * arguments must be GroupItem, or the cast throws.
 */
package app.groups.list

import java.util.Comparator

class GroupTitleComparator<T>: Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as GroupItem).title,
            (second as GroupItem).title)
    }

}
