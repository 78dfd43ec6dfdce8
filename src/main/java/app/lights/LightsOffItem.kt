/*
 * Adds one style for the lights-off button to the light control states under key 2. It uses a gray
 * icon tint, a device-status text color, a gray secondary color and the progress-off background.
 */
package app.lights

import android.content.Context
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import compat.ContextColors
import lights.LightControlStates

class LightsOffItem(context: Context) : LightControlStates(context) {

    init {
        // Here the two icon slots differ: a plain off icon and an HD alias.
        this.put(
            2, ActionStyle(
                IconIds.lightOff, IconIds.lightOffHdAlias,
                ContextColors.getColor(context, ColorRes.gray_60),
                context.getString(StringResources.lights_off_single_button),
                colorText = ContextColors.getColor(context, ColorResources.device_status),
                secondaryColor = ContextColors.getColor(context, ColorRes.gray_60),
                background = DrawableResources.progress_off
            )
        )
    }
}
