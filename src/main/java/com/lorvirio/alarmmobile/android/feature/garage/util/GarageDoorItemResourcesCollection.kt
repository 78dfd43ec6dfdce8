/*
 * Supplies the icon, HD icon, colors and text for each garage door status code, so a status of 2,
 * 3 or 0 can be turned into its closed, open or unknown look.
 */
package com.lorvirio.alarmmobile.android.feature.garage.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

/**
 * The no-argument constructor only sets up the base collection. Resource entries exist only when
 * the Context constructor runs, because it needs the Context to resolve colors and strings.
 */
class GarageDoorItemResourcesCollection : ItemResourcesCollection {

    //region Constructors

    constructor() : super(3, R.string.accessibility_show_garage_door_options)

    /**
     * Calls this() first so the base is set up before any putResTuple. Closed and open entries
     * carry "closing" and "opening" as transition text. The unknown entry, code 0, passes none and
     * keeps the ResTuple default. Status codes with no entry here get no tuple from this class.
     */
    constructor(context: Context) : this() {
        // Closed Status
        putResTuple(2, ResTuple(
                R.drawable.icn_garage_closed,
                R.drawable.icn_garage_closed_hd_alias,
                ContextCompat.getColor(context, R.color.garage_closed),
                context.getString(R.string.closed),
                ContextCompat.getColor(context, R.color.garage_closed),
                transitionText = context.getString(R.string.closing)))

        // Open Status
        putResTuple(3, ResTuple(
                R.drawable.icn_garage_open,
                R.drawable.icn_garage_open_hd_alias,
                ContextCompat.getColor(context, R.color.garage_open),
                context.getString(R.string.open_status),
                ContextCompat.getColor(context, R.color.garage_open),
                transitionText = context.getString(R.string.opening)))

        // Unknown Status
        putResTuple(0, ResTuple(
                R.drawable.icn_garage_unknown,
                R.drawable.icn_garage_unknown_hd_alias,
                ContextCompat.getColor(context, R.color.button_gray),
                context.getString(R.string.unknown),
                ContextCompat.getColor(context, R.color.button_gray)))
    }

    //endregion
}
