package app.adapter.model

import app.res.ColorResources
import app.ui.UiText
import items.AddRemoveModel

/**
 * A row of an add/remove list (the dashboard edit screen's cards, the reorderable settings rows):
 * its icon, its title (a string resource, or [titleString] where [titleRes] is -1), whether it is
 * added, its icon tint and the model it wraps. The settings mapping copies these fields one to one;
 * the rows are tinted gray_80 unless a colour is given, as the older movable row holder tints them.
 */
data class AddRemoveItem<T>(
    val iconRes: Int,
    val titleRes: Int,
    @set:JvmName("updateSelected") var isSelected: Boolean,
    val iconColorRes: Int = ColorResources.gray_80,
    val titleString: UiText = UiText.Text(""),
    val item: T,
) : AddRemoveModel {

    /** The row's id: its title resource, as the title rows ([app.ui.listmodel.ListItem]) of the same lists. */
    val id: Int get() = titleRes

    /** The model the row wraps; a row is the same row while id and model match. */
    val info: T get() = item

    override fun getSelected(): Boolean = isSelected

    override fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    /** A copy of this row; the list then gives it the opposite selection. */
    override fun toggle(): AddRemoveModel = copy()
}
