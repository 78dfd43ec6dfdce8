/*
 * Bundles an optional camera status, a battery status and an integer battery level.
 */
package app.device

import camera.CameraStatus

import app.devices.ui.BatteryStatus

data class DeviceTroubleStatus(
    val highestTroubleItem: CameraStatus?,
    val troubleConditionResource: BatteryStatus,
    val batteryLevel: Int)
