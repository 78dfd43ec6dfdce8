/*
 * Builds a lookup of garage door display styles under integer keys, each pairing regular and HD
 * icons with resolved colors, a label and, for some keys, a text shown while polling.
 */
package app.garage

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import androidx.core.content.ContextCompat

class GarageStatuses() : AccessibleItem(3, StringResources.accessibility_show_garage_door_options) {

    /**
     * Resolves every color and string once from the given context; the no-argument constructor
     * adds no entries itself.
     */
    constructor(context: Context) : this() {
        // Key 2 takes the closed icons and color, and shows the closing text while polling.
        put(2, ActionStyle(
            IconIds.garageClosedAlias,
            IconIds.garageClosedHdAlias,
            ContextCompat.getColor(context, ColorResources.garage_closed),
            context.getString(StringResources.closed),
            ContextCompat.getColor(context, ColorResources.garage_closed_hd_tint_overlay),
            ContextCompat.getColor(context, ColorResources.garage_closed),
            pollingStr = context.getString(StringResources.closing)))

        // Key 3 mirrors key 2 with the open icons, colors and label, and shows the opening text
        // while polling.
        put(3, ActionStyle(
            IconIds.garageOpenAlias,
            IconIds.garageOpenHdAlias,
            ContextCompat.getColor(context, ColorResources.garage_open),
            context.getString(StringResources.open_status),
            ContextCompat.getColor(context, ColorResources.garage_open_hd_tint_overlay),
            ContextCompat.getColor(context, ColorResources.garage_open),
            pollingStr = context.getString(StringResources.opening)))

        // Key 0 uses the shared gray button color rather than a garage-specific one and passes no
        // polling text, so that parameter keeps its default.
        put(0, ActionStyle(
            IconIds.garageUnknown,
            IconIds.garageUnknownHdAlias,
            ContextCompat.getColor(context, ColorRes.button_gray),
            context.getString(StringResources.unknown),
            ContextCompat.getColor(context, ColorResources.garage_unknown_hd_tint_overlay),
            ContextCompat.getColor(context, ColorRes.button_gray)))

        // Key 1000001 reuses the closed icons with the hidden color and label, again without
        // polling text.
        put(1000001, ActionStyle(
            IconIds.garageClosedAlias,
            IconIds.garageClosedHdAlias,
            ContextCompat.getColor(context, ColorResources.hidden_icon_color),
            context.getString(StringResources.status_hidden),
            ContextCompat.getColor(context, ColorResources.garage_hidden_hd_tint_overlay),
            ContextCompat.getColor(context, ColorResources.hidden_icon_color)))

        // Key 13 passes four positional arguments and names the rest, so any parameter it skips
        // keeps its default; its polling text is the reconnecting string.
        put(13, ActionStyle(
            IconIds.garageUnknown,
            IconIds.garageUnknownHdAlias,
            ContextCompat.getColor(context, ColorResources.offline_glyph_color),
            context.getString(StringResources.offline),
            colorText = ContextCompat.getColor(context, ColorResources.offline_glyph_color),
            pollingStr = context.getString(StringResources.reconnecting)))
    }
}
