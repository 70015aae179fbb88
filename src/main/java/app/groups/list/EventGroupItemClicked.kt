/*
 * Wraps the GroupItem that GroupListAdapter posts as a sticky EventBus event when a group is
 * tapped.
 */
package app.groups.list

data class EventGroupItemClicked(
    val groupItem: GroupItem
)
