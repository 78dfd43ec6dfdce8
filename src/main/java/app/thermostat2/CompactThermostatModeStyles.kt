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
 * This is a smaller set of mode styles. None of its entries set iconHdChecked or textColor. Off
 * uses the power icon and emergency heat has its own color, unlike ThermostatModeStyles.
 */
class CompactThermostatModeStyles() : AccessibleItem(5) {
    constructor(context: Context) : this() {
        putStyle(
            TemperatureMode.OFF_MODE.value,
            ActionStyle(
                icon = IconIds.power,
                iconHd = IconIds.power,
                backgroundColor = ContextColors.getColor(context, ColorResources.thermostat_off),
                text = context.getString(StringResources.off),
            ),
        )

        putStyle(
            TemperatureMode.HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heat,
                iconHd = IconIds.heat,
                backgroundColor = ContextColors.getColor(context, ColorResources.thermostat_heat),
                text = context.getString(StringResources.heat),
            ),
        )

        putStyle(
            TemperatureMode.COOL_MODE.value,
            ActionStyle(
                icon = IconIds.cool,
                iconHd = IconIds.cool,
                backgroundColor = ContextColors.getColor(
                    context,
                    ColorResources.thermostat_cool,
                ),
                text = context.getString(StringResources.cool),
            ),
        )

        // The background here is the literal 0, not a resolved resource color. As an ARGB color
        // int, 0 is fully transparent.
        putStyle(
            TemperatureMode.AUTO_MODE.value,
            ActionStyle(
                icon = IconIds.autoC,
                iconHd = IconIds.autoC,
                backgroundColor = 0,
                text = context.getString(StringResources.auto),
            ),
        )

        // The short emer text is used here, while ThermostatModeStyles uses heat_emer for the same
        // mode.
        putStyle(
            TemperatureMode.AUX_HEAT_MODE.value,
            ActionStyle(
                icon = IconIds.heatEmergency,
                iconHd = IconIds.heatEmergency,
                backgroundColor = ContextColors.getColor(
                    context,
                    ColorResources.thermostat_emergency,
                ),
                text = context.getString(StringResources.emer),
            ),
        )
    }
}
