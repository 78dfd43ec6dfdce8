/*
 * Copies an AddRemoveItem's display fields into a SettingsItem.Model and keeps its item as
 * wrappedItem.
 */
package app.settingsmodel

import app.adapter.model.AddRemoveItem
import androidauto2.AndroidAutoItemModel

fun AddRemoveItem<AndroidAutoItemModel>.toModel() = SettingsItem.Model(
    iconRes = iconRes,
    titleRes = titleRes,
    isSelected = isSelected,
    iconColorRes = iconColorRes,
    titleString = titleString,
    wrappedItem = item,
)
