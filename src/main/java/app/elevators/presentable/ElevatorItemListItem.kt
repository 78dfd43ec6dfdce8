/*
 * Wraps an elevator item as a list entry whose index is its device id.
 */
package app.elevators.presentable

import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import data.items.DataItemWrapper

class ElevatorItemListItem(dataItem: ElevatorItem) : DataItemWrapper<ElevatorItem>(dataItem) {
    override val index: Int = dataItem.deviceId
}
