package com.lorvirio.alarmmobile.android.feature.dashboard.util

import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

/**
 * This lets a card make itself the card shown by the current overlay.
 */
interface ActiveOverlayCardSetter{
    /**
     * Assign the given card to the current overlay.
     */
    fun setActiveOverlayCard(card: AlarmCardLayout<*>)
}
