package dronestatus

import androidx.annotation.DrawableRes
import app.drone.status.DroneStatus
import app.resources2.DrawableResources

/**
 * Flight state definitions, which allows us to differ between UI resources
 *
 */
enum class DroneFlightState(@DrawableRes val iconRes: Int) {
  Inactive(iconRes = DrawableResources.icn_play_blue),
  Active(iconRes = DrawableResources.icn_circle_play_blue),
  Loading(iconRes = DrawableResources.icn_play_blue)
  ;

  companion object {
    /**
     * Returns [DroneFlightState] that should be used for the [status]
     *
     * @param status is status of drone
     */
    fun fromStatus(status: DroneStatus): DroneFlightState = when (status) {
      // Every status from takeoff through landing, including Paused, maps to Active. Any other
      // status maps to Inactive, and Loading is never returned here.
      DroneStatus.InFlight,
      DroneStatus.OnSweep,
      DroneStatus.OnInspection,
      DroneStatus.TakeOff,
      DroneStatus.Paused,
      DroneStatus.Returning,
      DroneStatus.Landing -> Active

      else -> Inactive
    }
  }
}
