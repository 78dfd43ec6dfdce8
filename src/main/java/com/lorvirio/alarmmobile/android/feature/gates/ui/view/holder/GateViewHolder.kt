/*
 * Holds the views of one gate row: a divider and three command buttons (open, close and a centered
 * open), each found by id once, when the holder is built. The overrides give the base
 * ScenesViewHolder a layout to inflate, the id it goes into, and id arrays for the buttons, glyphs
 * and texts.
 */
package com.lorvirio.alarmmobile.android.feature.gates.ui.view.holder

import android.view.View
import android.widget.LinearLayout

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.view.holder.ScenesViewHolder

class GateViewHolder(view: LinearLayout) : ScenesViewHolder(view) {

    val divider: View = view.findViewById(R.id.feature_screen_border)
    val openButton: View = view.findViewById(R.id.gates_open_button)
    val closeButton: View = view.findViewById(R.id.gates_close_button)
    val openButtonCentered: View = view.findViewById(R.id.gates_open_button_center)

    /**
     * The glyph and text arrays below list the same three buttons in the same order, so index i in
     * each array refers to one button.
     */
    override fun getButtonResourceIds(): IntArray {
        return intArrayOf(
            R.id.gates_open_button,
            R.id.gates_close_button,
            R.id.gates_open_button_center
        )
    }

    override fun getButtonGlyphResourceIds(): IntArray {
        return intArrayOf(
            R.id.gates_open_button_glyph,
            R.id.gates_close_button_glyph,
            R.id.gates_open_button_center_glyph
        )
    }

    override fun getButtonTextResourceIds(): IntArray {
        return intArrayOf(
            R.id.gates_open_button_text,
            R.id.gates_close_button_text,
            R.id.gates_open_button_center_text
        )
    }

    override fun getInflateId(): Int {
        return R.id.gates_buttons_layout
    }

    override fun getLayoutResource(): Int {
        return R.layout.gate_buttons_layout
    }
}
