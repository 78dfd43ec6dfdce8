package lights

import android.content.Context

import androidx.core.content.ContextCompat

import app.events.model.IconIds
import app.resources2.R as R2
import designsystem.R

import app.cache2.AccessibleItem
import app.cache2.ActionStyle

/**
 * Button styles for a light, keyed by state code. Every color and string is resolved from the
 * context once, here, so later theme or locale changes are not reflected.
 */
class LightControlStates: AccessibleItem(3) {
    constructor(context: Context): this() {
        // State 2 is the off style. State 3 differs from it only in icon, colors, text and
        // progress drawable.
        addState(2,
            ActionStyle(
                icon = IconIds.lightOff,
                iconHdAlias = IconIds.lightOffHdAlias,
                backgroundColor = ContextCompat.getColor(context, R2.color.lights_off),
                text = context.getString(R2.string.lights_off_single_button),
                textColor = ContextCompat.getColor(context, R2.color.device_status),
                iconColor = ContextCompat.getColor(context, R2.color.lights_off),
                progressDialogDrawable = R2.drawable.progress_off
            ))

        addState(3,
            ActionStyle(
                icon = IconIds.lightOn,
                iconHdAlias = IconIds.lightOnHdAlias,
                backgroundColor = ContextCompat.getColor(context, R2.color.lights_on),
                text = context.getString(R2.string.lights_on_single_button),
                textColor = ContextCompat.getColor(context, R2.color.device_status),
                iconColor = ContextCompat.getColor(context, R2.color.lights_on),
                progressDialogDrawable = R2.drawable.progress
            ))

        // State 0 is the unknown style, gray for background, text and icon.
        addState(0,
            ActionStyle(
                icon = IconIds.lightNoState,
                iconHdAlias = IconIds.lightNoStateHdAlias,
                backgroundColor = ContextCompat.getColor(context, R.color.button_gray),
                text = context.getString(R2.string.unknown),
                textColor = ContextCompat.getColor(context, R.color.button_gray),
                iconColor = ContextCompat.getColor(context, R.color.button_gray),
                progressDialogDrawable = R2.drawable.progress_off,
            ))
    }
}
