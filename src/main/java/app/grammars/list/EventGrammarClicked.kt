/*
 * Wraps the Grammar that GrammarListAdapter posts as a sticky EventBus event when a row is tapped.
 */
package app.grammars.list

import com.tortabex.ello.grammar.data.model.Grammar

data class EventGrammarClicked(
    val grammar: Grammar
)
