package app.dashboard.items

import app.ui.card.TitledItem

/**
 * A list row's presentable over one model [item]; subclasses name the row through [getLabel].
 */
abstract class BaseItem<T>(val item: T) : TitledItem
