package app.ui.component

/**
 * Data class for dropdown menu items.
 *
 * @param text Display text for the menu item
 * @param isSelected Whether this item is currently selected
 * @param showDivider Whether to show a divider for this item
 * @param startIcon Optional res-id for icon shown at start of item
 * @param endIcon Optional res-id for icon shown at end of item
 */
data class DropdownMenuItemData(
    val text: String,
    val isSelected: Boolean = false,
    val showDivider: Boolean = false,
    val startIcon: Int? = null,
    val endIcon: Int? = null
)
