/*
 * A history entry for display, with its time already formatted as a string.
 */
package device.status

data class DeviceStatusHistoryItemUiModel(
    val dateTime: String,
    val isOnline: Boolean,
)
