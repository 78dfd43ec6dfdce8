/*
 * Maps each TemperatureMode value to a full-size thermostat style, which adds a background image
 * for each mode to the icon, color and label. A sixth entry covers the offline state. It sits
 * under the literal key 100000 and is the only entry with a text color and a reconnecting string,
 * and the only one without a background. Lookups must use that same literal, since no constant
 * names it here. The class is open to subclassing, and only the Context constructor fills it.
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

open class ThermostatModeStyles() : AccessibleItem(5) {
    constructor(context: Context) : this() {
        // HEAT, AUX_HEAT, AUTO and COOL each carry both a color and a background, and HEAT and
        // AUX_HEAT point at the same background.
        put(
            TemperatureMode.HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heat,
                iconHd = IconIds.heat,
                color = ContextColors.getColor(context, ColorResources.thermostat_heat),
                str = context.getString(StringResources.heat),
                background = IconIds.thermostatHeatHd,
            ),
        )

        // Emergency heat shares the heat color and the heat background, and differs only in its
        // icon and its heat_emer label.
        put(
            TemperatureMode.AUX_HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heatEmergency,
                iconHd = IconIds.heatEmergency,
                color = ContextColors.getColor(context, ColorResources.thermostat_heat),
                str = context.getString(StringResources.heat_emer),
                background = IconIds.thermostatHeatHd,
            ),
        )

        put(
            TemperatureMode.AUTO_MODE.value,
            ActionStyle(
                icon = IconIds.autoC,
                iconHd = IconIds.autoC,
                color = ContextColors.getColor(context, ColorResources.thermostat_auto),
                str = context.getString(StringResources.auto),
                background = IconIds.thermostatAutoHd,
            ),
        )

        put(
            TemperatureMode.COOL_MODE.value,
            ActionStyle(
                icon = IconIds.cool,
                iconHd = IconIds.cool,
                color = ContextColors.getColor(context, ColorResources.thermostat_cool),
                str = context.getString(StringResources.cool),
                background = IconIds.thermostatCoolHd,
            ),
        )

        // OFF uses the generic thermostatAlias icon in white rather than an icon specific to the
        // mode.
        put(
            TemperatureMode.OFF_MODE.value,
            ActionStyle(
                icon = IconIds.thermostatAlias,
                iconHd = IconIds.thermostatAlias,
                color = ContextColors.getColor(context, ColorResources.white),
                str = context.getString(StringResources.off),
                background = IconIds.thermostatOffHd,
            ),
        )

        // Style for the offline state
        put(
            100000,
            ActionStyle(
                icon = IconIds.circleXO,
                iconHd = IconIds.circleXO,
                color = ContextColors.getColor(context, ColorResources.offline_glyph_color),
                str = context.getString(StringResources.offline),
                colorText = ContextColors.getColor(context, ColorResources.offline_glyph_color),
                pollingStr = context.getString(StringResources.reconnecting),
            ),
        )
    }
}
