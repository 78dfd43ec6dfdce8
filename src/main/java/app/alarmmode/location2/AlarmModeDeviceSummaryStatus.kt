package app.alarmmode.location2

import device.status.DeviceStatus

/**
 * Represents the status of the devices, at a broad level.
 */
internal data class AlarmModeDeviceSummaryStatus(val status: DeviceStatus, val numOfDevices: Int)
