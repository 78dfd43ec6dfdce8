/*
 * Maps light states to the icon, colors, label and progress background used to draw them, keyed by
 * integer. Only the Context constructor fills the entries. The no-argument constructor leaves the
 * map empty for subclasses or later put calls. Colors and strings are resolved to concrete values
 * once, at construction, while background stays a drawable resource id.
 */
package lights

import android.content.Context

import androidx.core.content.ContextCompat

import app.events.model.IconIds
import app.resources2.R as R2
import designsystem.R

import app.cache2.AccessibleItem
import app.cache2.ActionStyle

open class LightControlStates(): AccessibleItem(3) {
    constructor(context: Context): this() {
        // Key 2 takes the lights_off color for both the main and secondary color, with the
        // progress_off background.
        put(2,
            ActionStyle(
                icon = IconIds.lightOff,
                iconHd = IconIds.lightOffHdAlias,
                color = ContextCompat.getColor(context, R2.color.lights_off),
                str = context.getString(R2.string.lights_off_single_button),
                colorText = ContextCompat.getColor(context, R2.color.device_status),
                secondaryColor = ContextCompat.getColor(context, R2.color.lights_off),
                background = R2.drawable.progress_off
            ))

        // Key 3 mirrors key 2 with the lights_on resources and the plain progress background. The
        // text color stays device_status for both.
        put(3,
            ActionStyle(
                icon = IconIds.lightOn,
                iconHd = IconIds.lightOnHdAlias,
                color = ContextCompat.getColor(context, R2.color.lights_on),
                str = context.getString(R2.string.lights_on_single_button),
                colorText = ContextCompat.getColor(context, R2.color.device_status),
                secondaryColor = ContextCompat.getColor(context, R2.color.lights_on),
                background = R2.drawable.progress
            ))

        // Key 0 is the no-state entry: gray for every color and the unknown label. No entry is put
        // under key 1 here.
        put(0,
            ActionStyle(
                icon = IconIds.lightNoState,
                iconHd = IconIds.lightNoStateHdAlias,
                color = ContextCompat.getColor(context, R.color.button_gray),
                str = context.getString(R2.string.unknown),
                colorText = ContextCompat.getColor(context, R.color.button_gray),
                secondaryColor = ContextCompat.getColor(context, R.color.button_gray),
                background = R2.drawable.progress_off,
            ))
    }
}
