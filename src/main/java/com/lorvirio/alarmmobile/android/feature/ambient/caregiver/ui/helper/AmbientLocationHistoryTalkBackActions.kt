/*
 * Callbacks that refresh the location history TalkBack text, either with a nickname and events or
 * for a day without location information.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper

import app.models.LocationEvent

interface AmbientLocationHistoryTalkBackActions {
    fun updateTalkBackWithLocations(
            gartaNiaNickname: String,
            locationEvents: List<LocationEvent>,
            isTodaySelected: Boolean
    )

    fun updateTalkBackWithNoLocationInfo(isTodaySelected: Boolean)
}
