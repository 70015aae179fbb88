/*
 * Plain JVM test of GrammarDiffCallback, built through an adapter instance because it is an inner
 * class: item identity follows the id alone.
 */
package app.grammars.list

import com.tortabex.ello.grammar.data.model.Grammar
import org.junit.Assert.assertEquals
import org.junit.Test

class GrammarDiffCallbackTest {

    // Equal ids are the same item, other ids are not
    @Test
    fun equalIdsAreSameItem() {
        val callback = GrammarListAdapter().GrammarDiffCallback(
            listOf(Grammar(id = 1, title = "a")), listOf(Grammar(id = 1, title = "b"), Grammar(id = 2, title = "a")))
        // Id 1 with a changed title is still the same item, while id 2 with the old title is not.
        assertEquals(listOf(true, false), listOf(callback.areItemsTheSame(0, 0), callback.areItemsTheSame(0, 1)))
    }
}
