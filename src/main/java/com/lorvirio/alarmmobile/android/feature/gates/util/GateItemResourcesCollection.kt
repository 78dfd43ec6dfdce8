/*
 * Maps gate state keys to the icon pair, color pair and status text shown for a gate. The closed
 * and open states also carry a transition text. The no-argument constructor leaves the collection
 * empty. The Context constructor resolves every color and string once and fills key 2 (closed),
 * key 3 (open) and key 0 (unknown).
 */
package com.lorvirio.alarmmobile.android.feature.gates.util

import android.content.Context

import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple

class GateItemResourcesCollection() : ItemResourcesCollection(NUM_PROPERTIES, R.string.accessibility_show_gate_options) {

    /**
     * Each color pair here is read from a single color resource, so both color slots of a tuple
     * get the same value.
     */
    constructor(context: Context) : this() {
        val closedColorYale: Int = ContextCompat.getColor(context, R.color.gate_closed)
        val closedColorGray: Int = ContextCompat.getColor(context, R.color.gate_closed)
        val closedStatus = context.getString(R.string.closed)
        val closingStatus = context.getString(R.string.closing)
        // transitionText is passed by name, so the closing string fills that parameter and any
        // other ResTuple parameters not given keep their defaults.
        putResTuple(
            2,
            ResTuple(
                R.drawable.icn_gate_closed,
                R.drawable.icn_gate_closed_hd_alias,
                closedColorYale,
                closedStatus,
                closedColorGray,
                transitionText = closingStatus
            )
        )

        val openedColorYale: Int = ContextCompat.getColor(context, R.color.gate_open)
        val openedColorGray: Int = ContextCompat.getColor(context, R.color.gate_open)
        val openStatus = context.getString(R.string.open_status)
        val openingStatus = context.getString(R.string.opening)
        putResTuple(
            3,
            ResTuple(
                R.drawable.icn_gate_open,
                R.drawable.icn_gate_open_hd_alias,
                openedColorYale,
                openStatus,
                openedColorGray,
                transitionText = openingStatus
            )
        )

        // Generic mapping for the unknown state
        val defaultColorYale: Int = ContextCompat.getColor(context, R.color.button_gray)
        val defaultColorGray: Int = ContextCompat.getColor(context, R.color.button_gray)
        val grayDefaultStatus = context.getString(R.string.unknown)
        // No transitionText is given, so the unknown entry takes the ResTuple default for it.
        putResTuple(
            0,
            ResTuple(
                R.drawable.icn_gate_unknown,
                R.drawable.icn_gate_unknown_hd_alias,
                defaultColorYale,
                grayDefaultStatus,
                defaultColorGray
            )
        )
    }

    companion object {
        private const val NUM_PROPERTIES = 3
    }
}
