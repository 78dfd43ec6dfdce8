/*
 * Maps gate status codes to display styles made of icons, a color, a label and, for some codes, a
 * polling label, all resolved from a Context. The no-argument constructor passes 3 and an
 * accessibility string to AccessibleItem and adds no entries. Only the Context constructor fills
 * in the five codes.
 */
package gates3

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import androidx.core.content.ContextCompat

class GateStatusOptions() : AccessibleItem(3, StringResources.accessibility_show_gate_options) {


// ----- Section: Icon and name mappings ---------------------------------------------------------

    constructor(context: Context) : this() {
        // Key 2 uses the closed icons, with the closed color for both the icon and the text, and
        // "closing" as its polling label.
        put(2, ActionStyle(
            IconIds.gateClosedAliasTwo,
            IconIds.gateClosedHdAlias,
            ContextCompat.getColor(context, ColorResources.gate_closed),
            colorText = ContextCompat.getColor(context, ColorResources.gate_closed),
            str = context.getString(StringResources.closed),
            pollingStr = context.getString(StringResources.closing)))

        // Key 3 has the same layout as key 2, with open resources and "opening" as its polling
        // label.
        put(3, ActionStyle(
            IconIds.gateOpenAlias,
            IconIds.gateOpenHdAlias,
            ContextCompat.getColor(context, ColorResources.gate_open),
            colorText = ContextCompat.getColor(context, ColorResources.gate_open),
            str = context.getString(StringResources.open_status),
            pollingStr = context.getString(StringResources.opening)))

        // Key 0 uses gray for both colors and sets no polling label, so that argument keeps its
        // default.
        put(0, ActionStyle(
            IconIds.gateUnknown,
            IconIds.gateUnknownHdAlias,
            ContextCompat.getColor(context, ColorRes.button_gray),
            colorText = ContextCompat.getColor(context, ColorRes.button_gray),
            str = context.getString(StringResources.unknown)))

        // Key 1000001 reuses the closed icons but takes the hidden color and label, and it sets no
        // polling label.
        put(1000001, ActionStyle(
            IconIds.gateClosedAliasTwo,
            IconIds.gateClosedHdAlias,
            ContextCompat.getColor(context, ColorResources.hidden_icon_color),
            colorText = ContextCompat.getColor(context, ColorResources.hidden_icon_color),
            str = context.getString(StringResources.status_hidden)))

        // Key 13 shares the unknown icons with key 0 but takes the offline color and label, plus a
        // reconnecting polling label.
        put(13, ActionStyle(
            IconIds.gateUnknown,
            IconIds.gateUnknownHdAlias,
            ContextCompat.getColor(context, ColorResources.offline_glyph_color),
            colorText = ContextCompat.getColor(context, ColorResources.offline_glyph_color),
            str = context.getString(StringResources.offline),
            pollingStr = context.getString(StringResources.reconnecting)))
    }
}
