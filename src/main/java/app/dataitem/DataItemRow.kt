package app.dataitem

import app.gate.GateItem
import app.model2.Switchable
import data.items.DataItemWrapper

class DataItemRow(dataItem: GateItem) : DataItemWrapper<GateItem>(dataItem), Switchable {

    /**
     * The key (the gate's status, as a garage door's index is its status) is copied once here, so
     * index keeps the key the item had when this row was built.
     */
    private val itemKey = dataItem.gateStatus

    override val index: Int
        get() = itemKey

    override fun isEnabled(): Boolean = dataItem.shouldHideDeviceStatus
}
