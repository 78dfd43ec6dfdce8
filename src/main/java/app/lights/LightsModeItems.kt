/*
 * Registers display styles for two temperature modes, auto and off, keyed by each mode's value, on
 * top of what ThermostatModeStyles sets up. Each style pairs icons, a tint color, a localized
 * label and a background drawable.
 */
package app.lights

import android.content.Context
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.StringResources
import app.thermostat2.ThermostatModeStyles
import compat.ContextColors
import thermostat.TemperatureMode

class LightsModeItems(context: Context) : ThermostatModeStyles(context) {

    /**
     * Auto gets a green accent, while off gets gray, and each mode passes the same icon for both
     * icon slots.
     */
    init {
        this.put(
            TemperatureMode.AUTO_MODE.value,
            ActionStyle(
                IconIds.autoC, IconIds.autoC,
                ContextColors.getColor(context, ColorRes.adc_accent_green),
                context.getString(StringResources.auto),
                background = IconIds.thermostatAutoHd
            )
        )
        this.put(
            TemperatureMode.OFF_MODE.value,
            ActionStyle(
                IconIds.thermostatAlias, IconIds.thermostatAlias,
                ContextColors.getColor(context, ColorRes.gray_60),
                context.getString(StringResources.off),
                background = IconIds.thermostatOffHd
            )
        )
    }
}
