/*
 * Builds a gate's card overlay: its buttons, title and accessibility text, all chosen from the
 * gate's state code and whether it supports remote close. It also turns button taps into command
 * codes for the CardGateClickListener. The overlay never shows check boxes and never reports a
 * malfunction.
 */
package com.lorvirio.alarmmobile.android.feature.gates.ui.view

import android.content.Context

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay
import com.lorvirio.alarmmobile.android.feature.gates.ui.CardGateClickListener
import com.lorvirio.alarmmobile.android.view.CardOverlayAdapter

class CardGateOverlayAdapter(
    overlay: CardOverlay,
    context: Context,
    private val gateName: CharSequence,
    private val gateState: Int,
    private val gateId: Int,
    private val supportsRemoteClose: Boolean
) : CardOverlayAdapter(overlay, context) {

    /**
     * Stays null until setListener is called; taps and title clicks are then ignored.
     */
    private var listener: CardGateClickListener? = null

    fun setListener(listener: CardGateClickListener?) {
        this.listener = listener
    }

    override fun getCardButtons(): List<CardButton>? {

        val cardButtons = arrayListOf<CardButton>()

        // As named, closeButton carries the open-command label, colour and icon, and openButton
        // carries the close ones.
        val closeButton = CardButton(
            getString(R.string.open_command),
            getColor(R.color.gate_open),
            R.drawable.icn_gate_open
        )

        val openButton = CardButton(
            getString(R.string.close),
            getColor(R.color.gate_closed),
            R.drawable.icn_gate_closed
        )

        // State 0 shows the open-command button, followed by the close button if remote close is
        // supported. State 2 shows only the open-command button. State 3 shows the close button
        // only if remote close is supported. Any other state gives an empty list.
        when (gateState) {
            0 -> {
                if (supportsRemoteClose) {
                    cardButtons.addAll(listOf(closeButton, openButton))
                } else {
                    cardButtons.add(closeButton)
                }
            }
            2 -> {
                cardButtons.add(closeButton)
            }
            3 -> {
                if (supportsRemoteClose) {
                    cardButtons.add(openButton)
                }
            }
            else -> {
            }
        }

        return cardButtons
    }

    override fun getCardCheckBoxes(): Nothing? {
        return null
    }

    override fun getTitleText(): CharSequence? {
        return gateName
    }

    /**
     * titleText resolves through getTitleText to gateName, so the description is the gate name and
     * the options text on separate lines.
     */
    override fun getContentDescription(): CharSequence? {
        val title = titleText
        val optionsText = getString(R.string.accessibility_gate_options)

        return "$title\n$optionsText"
    }

    override fun deviceMalfunctionText(): String? {
        return ""
    }

    /**
     * Maps a position to an action that matches the buttons built above. In state 0, position 0
     * (open command) sends 3 and any other position sends 2. In state 2, the only button sends 3.
     * In other states it sends 2; for example, state 3 with remote close has one close button at
     * position 0, which sends 2.
     */
    override fun buttonAtPositionClicked(position: Int) {
        if (gateState == 0) {
            val action = if (position == 0) 3 else 2
            listener?.overlayGateButtonClicked(gateId, action, gateName)
        } else {
            listener?.overlayGateButtonClicked(gateId, if (gateState == 2) 3 else 2, gateName)
        }
    }

    override fun buttonTitleClicked() {
        listener?.overlayTitleClicked()
    }

    override fun isDeviceInMalfunction(): Boolean {
        return false
    }
}
