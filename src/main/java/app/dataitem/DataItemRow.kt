package app.dataitem

import app.gate.GateItem
import app.model2.Switchable
import data.items.DataItemWrapper

class DataItemRow(dataItem: GateItem) : DataItemWrapper<GateItem>(dataItem), Switchable {

    /**
     * The key is copied once here, so index keeps the key the item had when this row was built.
     */
    private val itemKey = dataItem.key

    override val index: Int
        get() = itemKey

    override val isEnabled: Boolean
        get() = dataItem.isEnabled
}
