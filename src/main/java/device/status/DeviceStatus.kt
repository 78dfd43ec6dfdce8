/*
 * A device's online flag with its last update's UTC timestamp.
 */
package device.status

data class DeviceStatus(
    val isOnline: Boolean,
    val lastUpdatedUtcTimestamp: Long,
)
