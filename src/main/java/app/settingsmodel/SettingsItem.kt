package app.settingsmodel

import androidauto2.AndroidAutoItemModel
import app.ui.UiText
import java.util.UUID

/**
 * The id is not a data-class property, so equals ignores it, and copy produces a new random id.
 */
sealed class SettingsItem(val id: String = UUID.randomUUID().toString()) {
    data class Model(
        val iconRes: Int,
        val titleRes: Int,
        var isSelected: Boolean,
        val iconColorRes: Int,
        val titleString: UiText,
        val wrappedItem: AndroidAutoItemModel
    ) : SettingsItem()

    data class Heading(val titleRes: Int) : SettingsItem()
}
