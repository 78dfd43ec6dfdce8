package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper

import com.lorvirio.alarmmobile.android.feature.ambient.core.model.LocationEvent

/**
 * Lets the screen refresh TalkBack descriptions for the map, with or without location events.
 */
interface AmbientLocationHistoryTalkBackActions {
    fun updateTalkBackWithLocations(
            gartaNiaNickname: String,
            locationEvents: List<LocationEvent>,
            isTodaySelected: Boolean
    )

    fun updateTalkBackWithNoLocationInfo(isTodaySelected: Boolean)
}
