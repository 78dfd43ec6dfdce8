package app.actionsheet.items

import app.ui.card.CardItem

/**
 * The header row of an action sheet: the device the sheet acts on, shown by DeviceDelegate.
 */
data class GarageInfoItem(val device: CardItem<*>)
