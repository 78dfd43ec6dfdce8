/*
 * Wraps a device group for list display, using the group's status enum value, read once at
 * construction, as the item's index.
 */
package app.tellalix.ui

import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup
import data.items.DataItemWrapper

class TellaLixDeviceGroupItem(dataItem: TellaLixDeviceGroup) :
    DataItemWrapper<TellaLixDeviceGroup>(dataItem) {
    private val itemCount = dataItem.groupStatusEnumValue
    override val index: Int get() {
        return itemCount
    }
}
