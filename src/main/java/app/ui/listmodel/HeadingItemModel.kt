package app.ui.listmodel

/**
 * A section heading row of a reorderable list. Rows are matched by [id]; the [isSelected] heading
 * heads the selected items, the other one the unselected items.
 */
data class HeadingItemModel(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
)
