package movable

import app.ui.UiText

/**
 * A row that the user can show, hide and reorder: its icon and tint, its title, the string
 * resource of its type, whether it is shown, and the item that it stands for.
 */
data class MovableItemModel<T>(
    val icon: Int,
    val title: UiText,
    val isSelected: Boolean,
    val typeStringRes: Int,
    val iconTint: Int,
    val position: T
)
