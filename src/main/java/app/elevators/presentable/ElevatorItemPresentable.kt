/*
 * Holds the display state of one elevator: its status, customer and device identity, per-floor
 * entries, a polling flag and an action style.
 */
package app.elevators.presentable

import app.cache2.ActionStyle

data class ElevatorItemPresentable(
    val status: Int,
    val customerId: Int,
    val deviceId: Int,
    val deviceName: String,
    val floors: List<FloorItemPresentable>,
    val isPolling: Boolean,
    val resourcesCollection: ActionStyle
) {
    // resourcesCollection is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ElevatorItemPresentable) {
            return false
        }
        return status == other.status && customerId == other.customerId && deviceId == other.deviceId &&
            deviceName == other.deviceName && floors == other.floors && isPolling == other.isPolling
    }

    /**
     * Mixes the same six fields that equals compares, in the same order, with multiplier 31, so
     * any two equal instances hash alike.
     */
    override fun hashCode(): Int {
        return ((((status * 31 + customerId) * 31 + deviceId) * 31 + deviceName.hashCode()) * 31 +
            floors.hashCode()) * 31 + isPolling.hashCode()
    }
}
