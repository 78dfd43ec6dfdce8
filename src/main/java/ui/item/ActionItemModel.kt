/*
 * Pairs an item's text value with the action run when it is clicked.
 */
package ui.item

data class ActionItemModel(
	val itemText: Int,
	val onClicked: () -> Unit,
)
