/*
 * Maps each FanSpeed value to a fan display style, so speed levels collapse into a few visible
 * states. Every AUTO speed shows the fanOff icon with the auto label, and every ON speed shows the
 * fanOn icon with the on label. CIRCULATE, HUMIDITY and ON_1_HOUR each get their own label. All
 * styles are built in the Context constructor, which resolves colors and strings once and stores
 * them with put, keyed by the speed's integer value. The no-argument constructor adds nothing.
 */
package app.thermostat2

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import compat.ContextColors
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import thermostat.FanSpeed

class FanModeStyles() : AccessibleItem(8) {
    /**
     * Every entry shares the fan color except ON_1_HOUR, and in each entry icon and iconHd are the
     * same id.
     */
    constructor(context: Context) : this() {
        // AUTO_LOW, AUTO_HIGH and AUTO_MEDIUM produce identical styles, so this style does not
        // tell the low, medium and high levels apart.
        put(
            FanSpeed.AUTO_LOW.value,
            ActionStyle(
                icon = IconIds.fanOff,
                iconHd = IconIds.fanOff,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.auto),
            ),
        )
        // ON_LOW, ON_HIGH and ON_MEDIUM likewise share one look, and ON_1_HOUR below reuses the
        // same fanOn icon.
        put(
            FanSpeed.ON_LOW.value,
            ActionStyle(
                icon = IconIds.fanOn,
                iconHd = IconIds.fanOn,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.on),
            ),
        )
        put(
            FanSpeed.AUTO_HIGH.value,
            ActionStyle(
                icon = IconIds.fanOff,
                iconHd = IconIds.fanOff,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.auto),
            ),
        )
        put(
            FanSpeed.ON_HIGH.value,
            ActionStyle(
                icon = IconIds.fanOn,
                iconHd = IconIds.fanOn,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.on),
            ),
        )
        put(
            FanSpeed.AUTO_MEDIUM.value,
            ActionStyle(
                icon = IconIds.fanOff,
                iconHd = IconIds.fanOff,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.auto),
            ),
        )
        put(
            FanSpeed.ON_MEDIUM.value,
            ActionStyle(
                icon = IconIds.fanOn,
                iconHd = IconIds.fanOn,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.on),
            ),
        )
        put(
            FanSpeed.CIRCULATE.value,
            ActionStyle(
                icon = IconIds.fanCirculate,
                iconHd = IconIds.fanCirculate,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.fan_circulate),
            ),
        )
        put(
            FanSpeed.HUMIDITY.value,
            ActionStyle(
                icon = IconIds.humidity,
                iconHd = IconIds.humidity,
                color = ContextColors.getColor(context, ColorResources.fan),
                str = context.getString(StringResources.fan_humidity),
            ),
        )
        // ON_1_HOUR takes its color from ColorRes.gray_40 instead of ColorResources.fan, so it is
        // the one fan style whose color differs from the rest.
        put(
            FanSpeed.ON_1_HOUR.value,
            ActionStyle(
                icon = IconIds.fanOn,
                iconHd = IconIds.fanOn,
                color = ContextColors.getColor(context, ColorRes.gray_40),
                str = context.getString(StringResources.fan_1_hour),
            ),
        )
    }
}
