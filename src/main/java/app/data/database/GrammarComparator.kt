/*
 * Orders items by Grammar title with compareValues; any element that is not a Grammar makes the
 * cast throw.
 */
package app.data.database

import com.tortabex.ello.grammar.data.model.Grammar
import java.util.Comparator

class GrammarComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    val grammar1 = o1 as Grammar
    val grammar2 = o2 as Grammar
    return compareValues(grammar1.title, grammar2.title)
  }
}
