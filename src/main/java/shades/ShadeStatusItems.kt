/*
 * Holds display styles for shade states, keyed by integer: key 0 pairs the closed icon and color
 * with unknown text, key 2 is the closed style with closing as polling text, and key 3 is the open
 * style with opening as polling text. Colors and strings are resolved once, from the Context
 * passed in.
 */
package shades

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

/**
 * The no-argument constructor adds no styles itself; only the Context constructor puts any.
 */
class ShadeStatusItems() : AccessibleItem(2) {
    constructor(context: Context) : this() {
        // Key 0 sets only the icons, primary color, text and polling text, and leaves the other
        // ActionStyle parameters at their defaults.
        put(0, ActionStyle(IconIds.shadesClosedAliasTwo, IconIds.shadesClosedAliasTwo,
                ContextCompat.getColor(context, ColorResources.shade_closed),
                context.getString(StringResources.unknown),
                pollingStr = context.getString(StringResources.unknown)))
        // The closed style sets a text color and a gray secondary color, and pairs the lights-off
        // pressed and default button backgrounds.
        put(2, ActionStyle(IconIds.shadesClosedAliasTwo, IconIds.shadesClosedAliasTwo,
                ContextCompat.getColor(context, ColorResources.shade_closed), context.getString(StringResources.closed),
                colorText = ContextCompat.getColor(context, ColorRes.card_text_color), secondaryColor = ContextCompat.getColor(context, ColorRes.gray_0),
                pollingStr = context.getString(StringResources.closing), secondaryBackground = DrawableResources.background_lights_off_button_pressed,
                background = DrawableResources.background_lights_off_button_default))
        // The open style uses the shades-open pressed background but the lights-on default
        // background.
        put(3, ActionStyle(IconIds.shadesOpenAlias, IconIds.shadesOpenAlias,
                ContextCompat.getColor(context, ColorResources.shade_open), context.getString(StringResources.open_status),
                colorText = ContextCompat.getColor(context, ColorRes.card_text_color), secondaryColor = ContextCompat.getColor(context, ColorRes.gray_0),
                pollingStr = context.getString(StringResources.opening), secondaryBackground = DrawableResources.background_shades_open_button_pressed,
                background = DrawableResources.background_lights_on_button_default))
    }
}
