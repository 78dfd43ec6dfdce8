package app.alarmmode.location2

import devicestate.DeviceSummaryState

/**
 * Represents the status of the devices, at a broad level.
 */
internal data class AlarmModeDeviceSummaryStatus(val status: DeviceSummaryState, val numOfDevices: Int)
