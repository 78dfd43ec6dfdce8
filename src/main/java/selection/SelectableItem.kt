package selection

/**
 * A row of a single-selection sheet: the item, whether it is the selected one, and its index
 * among the sheet's items (what a tap reports).
 */
data class SelectableItem<T>(
    val item: T,
    val selected: Boolean,
    val index: Int = -1
)
