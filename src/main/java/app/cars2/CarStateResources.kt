/*
 * Builds a table of display styles for car alarm states, keyed by each state's value. Disarmed and
 * armed each get a white icon colour, a label string and a state-specific text colour, with the
 * same icon used for both normal and HD.
 */
package app.cars2

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.car.AlarmState
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import androidx.core.content.ContextCompat

class CarStateResources : AccessibleItem {

    /**
     * Creates an empty table; only the context constructor fills it.
     */
    constructor() : super(2)

    /**
     * Colours and strings are read from the context once and stored as plain values, so the styles
     * don't follow later resource changes.
     */
    constructor(context: Context) : this() {
        AlarmState.DISARMED.getValue().let { disarmedStateValue ->
            val icon = IconIds.carDisarmed
            put(
                disarmedStateValue,
                ActionStyle(
                    icon = icon,
                    iconHd = icon,
                    color = ContextCompat.getColor(context, ColorResources.white),
                    str = context.getString(StringResources.car_disarmed_state),
                    colorText = ContextCompat.getColor(context, ColorResources.car_disarmed_state)
                )
            )
        }

        AlarmState.ARMED.getValue().let { armedStateValue ->
            val icon = IconIds.carArmed
            put(
                armedStateValue,
                ActionStyle(
                    icon = icon,
                    iconHd = icon,
                    color = ContextCompat.getColor(context, ColorResources.white),
                    str = context.getString(StringResources.car_armed_state),
                    colorText = ContextCompat.getColor(context, ColorResources.car_armed_state)
                )
            )
        }
    }
}
