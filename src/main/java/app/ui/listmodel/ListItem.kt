package app.ui.listmodel

import androidx.annotation.StringRes

/**
 * The title row of a reorderable list (MixedItemListManager's title model, drawn by ItemAdapter):
 * its string resource is both its text and its id. A title is no section header unless
 * [isHeader] says so.
 */
data class ListItem(
    @StringRes val title: Int,
    val isHeader: Boolean = false,
) {
    val id: Int get() = title
}
