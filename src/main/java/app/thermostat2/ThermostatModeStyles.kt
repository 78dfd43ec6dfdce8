package app.thermostat2

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import compat.ContextColors
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import thermostat.TemperatureMode

/**
 * Styles are keyed by TemperatureMode.value, with one extra entry for the offline state. The class
 * is open so it can be subclassed. Colors and strings are taken from the constructor's context
 * once.
 */
open class ThermostatModeStyles() : AccessibleItem(5) {
    constructor(context: Context) : this() {
        putStyle(
            TemperatureMode.HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heat,
                iconHd = IconIds.heat,
                backgroundColor = ContextColors.getColor(context, ColorResources.thermostat_heat),
                text = context.getString(StringResources.heat),
                iconHdChecked = IconIds.thermostatHeatHd,
            ),
        )

        // Emergency heat reuses the heat background and the same checked HD icon as HEAT_MODE.
        // Only the regular icon and the text differ.
        putStyle(
            TemperatureMode.AUX_HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heatEmergency,
                iconHd = IconIds.heatEmergency,
                backgroundColor = ContextColors.getColor(context, ColorResources.thermostat_heat),
                text = context.getString(StringResources.heat_emer),
                iconHdChecked = IconIds.thermostatHeatHd,
            ),
        )

        putStyle(
            TemperatureMode.AUTO_MODE.value,
            ActionStyle(
                icon = IconIds.autoC,
                iconHd = IconIds.autoC,
                backgroundColor = ContextColors.getColor(context, ColorResources.thermostat_auto),
                text = context.getString(StringResources.auto),
                iconHdChecked = IconIds.thermostatAutoHd,
            ),
        )

        putStyle(
            TemperatureMode.COOL_MODE.value,
            ActionStyle(
                icon = IconIds.cool,
                iconHd = IconIds.cool,
                backgroundColor = ContextColors.getColor(context, ColorResources.thermostat_cool),
                text = context.getString(StringResources.cool),
                iconHdChecked = IconIds.thermostatCoolHd,
            ),
        )

        // The off style has a white background and uses the thermostat alias icon, not a mode
        // glyph.
        putStyle(
            TemperatureMode.OFF_MODE.value,
            ActionStyle(
                icon = IconIds.thermostatAlias,
                iconHd = IconIds.thermostatAlias,
                backgroundColor = ContextColors.getColor(context, ColorResources.white),
                text = context.getString(StringResources.off),
                iconHdChecked = IconIds.thermostatOffHd,
            ),
        )

        // Style for the offline state
        putStyle(
            100000,
            ActionStyle(
                icon = IconIds.circleXO,
                iconHd = IconIds.circleXO,
                backgroundColor = ContextColors.getColor(context, ColorResources.offline_glyph_color),
                text = context.getString(StringResources.offline),
                textColor = ContextColors.getColor(context, ColorResources.offline_glyph_color),
                textChecked = context.getString(StringResources.reconnecting),
            ),
        )
    }
}
