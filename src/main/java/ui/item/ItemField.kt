/*
 * Names the four fields an item can show: border, name, details and icon.
 */
package ui.item

enum class ItemField {
	BORDER_UI,
	NAME,
	DETAILS,
	ICON;
}
