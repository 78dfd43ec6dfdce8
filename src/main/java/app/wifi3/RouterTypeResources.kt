/*
 * Builds a keyed table of display styles for wifi network roles, filled once in init. The primary,
 * guest and unknown role values each map to an ActionStyle holding two icon ids, an accent color,
 * a label string, and header and text colors. Colors and strings are resolved from the Context
 * passed in, which is used only during construction and not kept as a property.
 */
package app.wifi3

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import wifi.WifiNetworkRole

class RouterTypeResources(context: Context) : AccessibleItem(3) {

    /**
     * Values are read from resources at construction, so they reflect the Context's theme and
     * locale at that moment and do not follow later changes.
     */
    init {
        // Primary network styles
        put(
            WifiNetworkRole.PRIMARY.value, ActionStyle(
                IconIds.wifiSecure,
                IconIds.wifiSecure,
                ContextCompat.getColor(context, ColorResources.adc_accent_purple),
                context.getString(StringResources.iq_router_primary),
                colorHd = ContextCompat.getColor(context, ColorRes.black_80),
                colorText = ContextCompat.getColor(context, ColorRes.gray_60)
            )
        )

        // Guest network styles
        put(
            WifiNetworkRole.GUEST.value, ActionStyle(
                IconIds.wifiAlias,
                IconIds.wifiAlias,
                ContextCompat.getColor(context, ColorResources.adc_accent_blue),
                context.getString(StringResources.iq_router_guest),
                colorHd = ContextCompat.getColor(context, ColorRes.black_80),
                colorText = ContextCompat.getColor(context, ColorRes.gray_60)
            )
        )

        // Unknown network styles
        put(
            WifiNetworkRole.UNKNOWN.value, ActionStyle(
                IconIds.wifiOff,
                IconIds.wifiOff,
                ContextCompat.getColor(context, ColorRes.gray_60),
                context.getString(StringResources.iq_router_disabled),
                colorHd = ContextCompat.getColor(context, ColorRes.gray_60),
                colorText = ContextCompat.getColor(context, ColorRes.gray_40)
            )
        )

    }
}
