/*
 * One history entry: device online or not at a UTC timestamp.
 */
package device.status

data class DeviceStatusHistoryItem(
    val utcTimestamp: Long,
    val isOnline: Boolean
)
