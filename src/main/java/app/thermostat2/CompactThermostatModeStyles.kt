/*
 * Builds a table of display styles keyed by the integer value of each TemperatureMode, giving each
 * of OFF, HEAT, COOL, AUTO and AUX_HEAT an icon, a color and a label. The Context constructor
 * resolves every color through ContextColors and every label through Context.getString, then
 * stores the result with put. The no-argument constructor adds no entries, so an instance built
 * with it holds no styles.
 */
package app.thermostat2

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import compat.ContextColors
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import thermostat.TemperatureMode

class CompactThermostatModeStyles() : AccessibleItem(5) {
    /**
     * Colors and labels are resolved against this context once, at construction, so a later locale
     * or theme change shows only in a newly built instance.
     */
    constructor(context: Context) : this() {
        put(
            TemperatureMode.OFF_MODE.value,
            ActionStyle(
                icon = IconIds.power,
                iconHd = IconIds.power,
                color = ContextColors.getColor(context, ColorResources.thermostat_off),
                str = context.getString(StringResources.off),
            ),
        )

        put(
            TemperatureMode.HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heat,
                iconHd = IconIds.heat,
                color = ContextColors.getColor(context, ColorResources.thermostat_heat),
                str = context.getString(StringResources.heat),
            ),
        )

        put(
            TemperatureMode.COOL_MODE.value,
            ActionStyle(
                icon = IconIds.cool,
                iconHd = IconIds.cool,
                color = ContextColors.getColor(
                    context,
                    ColorResources.thermostat_cool,
                ),
                str = context.getString(StringResources.cool),
            ),
        )

        // AUTO is the only mode whose color is the literal 0 rather than a color resolved from
        // resources.
        put(
            TemperatureMode.AUTO_MODE.value,
            ActionStyle(
                icon = IconIds.autoC,
                iconHd = IconIds.autoC,
                color = 0,
                str = context.getString(StringResources.auto),
            ),
        )

        put(
            TemperatureMode.AUX_HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heatEmergency,
                iconHd = IconIds.heatEmergency,
                color = ContextColors.getColor(
                    context,
                    ColorResources.thermostat_emergency,
                ),
                str = context.getString(StringResources.emer),
            ),
        )
    }
}
