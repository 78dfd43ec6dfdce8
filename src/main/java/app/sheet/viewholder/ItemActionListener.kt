package app.sheet.viewholder

/**
 * Callbacks an item uses for its selection state and dismissal.
 */
interface ItemActionListener {
    /** Marks an item as selected or deselected */
    fun setSelected(isSelected: Boolean)

    fun setOnDismissListener(listener: () -> Unit)
}
