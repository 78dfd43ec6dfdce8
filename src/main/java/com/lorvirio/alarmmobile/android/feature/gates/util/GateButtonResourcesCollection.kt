/*
 * Builds the icons, colors and labels for the three gate command buttons and stores them under the
 * button positions that GateButtonsAdapter defines. All colors and strings are read from the
 * Context once, in init, and kept as plain values. The open and centered open entries share every
 * resource and differ only in their sixth argument, 0 versus 3. The close entry uses 2 there.
 */
package com.lorvirio.alarmmobile.android.feature.gates.util

import android.content.Context

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.gates.adapters.GateButtonsAdapter
import com.lorvirio.alarmmobile.android.util.CommandControlResTuple
import com.lorvirio.alarmmobile.android.util.collection.ButtonResourceCollection

/**
 * NUM_BUTTONS is passed to the base collection and equals the number of entries put in init.
 */
class GateButtonResourcesCollection(context: Context) : ButtonResourceCollection(NUM_BUTTONS) {

    init {
        putResTuple(
            GateButtonsAdapter.ButtonPosition.OPEN_BUTTON_POSITION.position,
            CommandControlResTuple(
                R.drawable.icn_gate_open,
                R.drawable.icn_gate_open_hd_alias,
                context.getColor(R.color.gate_open),
                context.getColor(R.color.gate_disabled_color),
                context.getString(R.string.open_command),
                0,
                context.getColor(R.color.gate_button_open_text_color),
                context.getColor(R.color.gate_button_disabled_text_color)
            )
        )

        // This is the same tuple as the open position apart from the sixth argument, so a change
        // to the open look has to be made in both places.
        putResTuple(
            GateButtonsAdapter.ButtonPosition.OPEN_BUTTON_CENTERED_POSITION.position,
            CommandControlResTuple(
                R.drawable.icn_gate_open,
                R.drawable.icn_gate_open_hd_alias,
                context.getColor(R.color.gate_open),
                context.getColor(R.color.gate_disabled_color),
                context.getString(R.string.open_command),
                3,
                context.getColor(R.color.gate_button_open_text_color),
                context.getColor(R.color.gate_button_disabled_text_color)
            )
        )

        // Close has its own icons, color and label, but shares the disabled fill and disabled text
        // colors with both open entries.
        putResTuple(
            GateButtonsAdapter.ButtonPosition.CLOSE_BUTTON_POSITION.position,
            CommandControlResTuple(
                R.drawable.icn_gate_closed,
                R.drawable.icn_gate_closed_hd_alias,
                context.getColor(R.color.gate_closed),
                context.getColor(R.color.gate_disabled_color),
                context.getString(R.string.close),
                2,
                context.getColor(R.color.gate_button_closed_text_color),
                context.getColor(R.color.gate_button_disabled_text_color)
            )
        )
    }

    companion object {
        private const val NUM_BUTTONS = 3
    }
}
