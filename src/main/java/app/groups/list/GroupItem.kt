/*
 * Holds one group's id, its display title and the ids of its grammars.
 */
package app.groups.list

data class GroupItem(
    val id: Long,
    val title: String,
    val grammarIds: List<Long>
)
