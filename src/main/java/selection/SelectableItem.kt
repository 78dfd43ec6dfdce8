package selection

/**
 * An action sheet row's model together with whether it is the selected one (a single-selection
 * sheet marks one row).
 */
data class SelectableItem<T>(val item: T, val selected: Boolean)
