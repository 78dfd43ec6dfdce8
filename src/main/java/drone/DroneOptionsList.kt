/*
 * Builds a cache of ActionStyle entries, one per DroneStatus, keyed by the status ordinal. Each
 * entry uses the placeholder drawable for both image slots and gray_60 as its third value. It also
 * holds the status text resolved through the context and the status colour as colorText.
 */
package drone

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.drone.status.DroneStatus
import app.res.ColorRes
import app.resources2.DrawableResources
import app.resources2.StringResources
import compat.ContextColors

// list of drone options/status
@StabilityInferred(parameters = 0)
class DroneOptionsList(context: Context) : BoundedCache<ActionStyle>(
    0,
    StringResources.accessibility_show_drone_options,
) {
    init {
        // Keys are ordinals, so a lookup by status.ordinal, as DroneItemPresentable does, finds
        // the entry; reordering the enum changes which key each status gets.
        DroneStatus.entries.forEach { droneStatus ->
            val imageRes = DrawableResources.icn_drone_image_placeholder
            // Colours and strings are resolved from the context once, at construction, so later
            // configuration changes are not reflected in these entries.
            put(
                droneStatus.ordinal,
                ActionStyle(
                    imageRes,
                    imageRes,
                    ContextColors.getColor(context, ColorRes.gray_60),
                    context.getString(droneStatus.textRes),
                    colorText = ContextColors.getColor(context, droneStatus.colorRes)
                )
            )
        }
    }
}
