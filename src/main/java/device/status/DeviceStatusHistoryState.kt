/*
 * History screen state: either a list of display items or Empty.
 */
package device.status

sealed class DeviceStatusHistoryState {
    data class Content(val items: List<DeviceStatusHistoryItemUiModel>) : DeviceStatusHistoryState()

    object Empty : DeviceStatusHistoryState()
}
