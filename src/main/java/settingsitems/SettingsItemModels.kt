package settingsitems

import androidauto2.AndroidAutoItemModel
import app.settingsmodel.SettingsItem
import movable.MovableItemModel

/** The settings screen's row for a movable item. */
fun MovableItemModel<AndroidAutoItemModel>.toSettingsItemModel(): SettingsItem.Model =
    SettingsItem.Model(
        iconRes = icon,
        titleRes = typeStringRes,
        isSelected = isSelected,
        iconColorRes = iconTint,
        titleString = title,
        wrappedItem = position
    )
