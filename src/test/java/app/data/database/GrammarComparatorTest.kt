/*
 * Plain JVM test: GrammarComparator turns titles b, null, a into null, a, b.
 */
package app.data.database

import com.tortabex.ello.grammar.data.model.Grammar
import org.junit.Assert.assertEquals
import org.junit.Test

class GrammarComparatorTest {

    // Titles sort in order, null titles first
    @Test
    fun nullTitlesFirst() {
        val sorted = listOf("b", null, "a").map { Grammar(title = it) }.sortedWith(GrammarComparator())
        assertEquals(listOf(null, "a", "b"), sorted.map { it.title })
    }
}
