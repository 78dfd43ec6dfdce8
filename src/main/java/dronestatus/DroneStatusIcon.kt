/*
 * Sealed set of drone status presentations, each pairing a drawable, a color resource and a status
 * string. Its only case, NoActivityState, uses a dashed circle icon with gray_60.
 */
package dronestatus

import app.res.ColorRes
import app.resources2.DrawableResources
import app.resources2.StringResources

sealed class DroneStatusIcon(private val iconRes: Int, private val iconColorRes: Int, private val statusRes: Int) {
  fun getIconColorRes() = iconColorRes
  fun getIconRes() = iconRes
  fun getStatusRes() = statusRes

  // -- STATUS --
  object NoActivityState : DroneStatusIcon(
    iconRes = DrawableResources.icn_circle_dash,
    iconColorRes = ColorRes.gray_60,
    statusRes = StringResources.drone_last_mission_status_no_activity,
  )
}
