/*
 * Adapts an identified entity into a menu item, taking its name and id once at construction.
 */
package data.items

import app.device2.IdentifiedEntity
import app.model2.MenuItem2

abstract class DataItemWrapper<T : IdentifiedEntity>(val dataItem: T) : MenuItem2 {

    val item: T
        get() = dataItem

    override val label: String = dataItem.name
    override val itemId: Int = dataItem.id
}
