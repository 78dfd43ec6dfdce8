/*
 * Holds an item's display data, mutable selected and error flags, and an optional click handler
 * taking a string.
 */
package ui.item

import app.res.ColorRes

data class ItemModel(
	val id: String,
	val name: String,
	val details: String? = null,
	val icon: Int? = null,
	val iconColor: Int = ColorRes.gray,
	var isSelected: Boolean = false,
	var isError: Boolean = false,
	val onClicked: ((String) -> Unit)?,
)
