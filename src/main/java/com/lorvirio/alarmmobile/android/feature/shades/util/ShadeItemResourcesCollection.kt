/*
 * Maps shade state keys to ResTuple display resources: icons, resolved colors, status strings and
 * button background drawables. The no-argument constructor only sets up an empty collection. The
 * Context constructor delegates to it and then registers three states under keys 0, 2 and 3.
 */
package com.lorvirio.alarmmobile.android.feature.shades.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

class ShadeItemResourcesCollection : ItemResourcesCollection {

    constructor() : super(
        expectedCollectionSize = 2
    )

    constructor(context: Context): this() {
            // ContextCompat.getColor returns a resolved ARGB color int, not a resource id. So
            // colorId and the other color fields hold ready-to-use colors.
            val closedStatusColor = ContextCompat.getColor(context, R.color.shade_closed)
            val unknown = context.getString(R.string.unknown)
            val unknownDesc = context.getString(R.string.unknown)
            // Key 0 reuses the closed icon and color. It leaves text color, icon color and
            // transition backgrounds out, so they take the ResTuple parameter defaults.
            val stateUnknown = ResTuple(
                iconId = R.drawable.icn_shades_closed,
                resId = R.drawable.icn_shades_closed,
                colorId = closedStatusColor,
                statusText = unknown,
                statusDescriptionId = unknownDesc
            )
            putResTuple(0, stateUnknown)
            val closedStatusColor2 = ContextCompat.getColor(context, R.color.shade_closed)
            val icon_color = ContextCompat.getColor(context, R.color.gray_0)
            val text_color = ContextCompat.getColor(context, R.color.card_text_color)
            val closed = context.getString(R.string.closed)
            // The description for the closed state is the "closing" string, not "closed".
            val closed_desc = context.getString(R.string.closing)
            // The transition drawables are the pressed and default button backgrounds used by this
            // state.
            val stateClosed = ResTuple(
                iconId = R.drawable.icn_shades_closed,
                resId = R.drawable.icn_shades_closed,
                colorId = closedStatusColor2,
                statusText = closed,
                statusTextcolorId = text_color,
                iconColorId = icon_color,
                statusDescriptionId = closed_desc,
                transitionOnID = R.drawable.background_lights_off_button_pressed,
                transitionOffID = R.drawable.background_lights_off_button_default
            )
            // Key 2 is the closed state; key 1 is never filled here.
            putResTuple(2, stateClosed)
            val openStatusColor = ContextCompat.getColor(context, R.color.shade_open)
            val icon_color2 = ContextCompat.getColor(context, R.color.gray_0)
            val text_color2 = ContextCompat.getColor(context, R.color.card_text_color)
            val open = context.getString(R.string.open_status)
            // As with the closed state, the description is the in-progress "opening" string.
            val open_desc = context.getString(R.string.opening)
            // The open state swaps in the open icon and shade_open color. Its default background
            // is a lights-on drawable.
            val stateOpen = ResTuple(
                iconId = R.drawable.icn_shades_open,
                resId = R.drawable.icn_shades_open,
                colorId = openStatusColor,
                statusText = open,
                statusTextcolorId = text_color2,
                iconColorId = icon_color2,
                statusDescriptionId = open_desc,
                transitionOnID = R.drawable.background_shades_open_button_pressed,
                transitionOffID = R.drawable.background_lights_on_button_default
            )
            // Key 3 is the open state.
            putResTuple(3, stateOpen)
    }
}
