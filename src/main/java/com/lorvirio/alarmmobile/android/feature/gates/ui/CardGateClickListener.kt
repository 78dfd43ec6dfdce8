package com.lorvirio.alarmmobile.android.feature.gates.ui

/**
 * Receives the gate card overlay's clicks: a command button (the gate's id, the action to send
 * and its name) or the overlay's title.
 */
interface CardGateClickListener {
    fun overlayGateButtonClicked(gateId: Int, action: Int, gateName: CharSequence)

    fun overlayTitleClicked()
}
