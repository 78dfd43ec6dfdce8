package items

/**
 * A row of a list of selected and unselected items that the user adds or removes; see
 * MixedItemListManager.toggleItemSelection.
 */
interface AddRemoveModel {
    fun getSelected(): Boolean

    fun setSelected(selected: Boolean)

    /** A copy of this row, which the list then gives the opposite selection. */
    fun toggle(): AddRemoveModel
}
