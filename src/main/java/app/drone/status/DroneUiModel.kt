/*
 * Holds the values a drone status row shows: identity, name, status, battery level, button states
 * and image URL.
 */
package app.drone.status

import dronestatus.DroneFlightState
import dronestatus.DroneStatusIcon

data class DroneUiModel(
    val deviceId: Int,
    val name: String,
    val status: DroneStatus,
    val batteryLevel: BatteryLevel,
    val liveViewButtonState: DroneFlightState,
    val lastMissionButtonState: DroneStatusIcon,
    val imageUrl: String
)
