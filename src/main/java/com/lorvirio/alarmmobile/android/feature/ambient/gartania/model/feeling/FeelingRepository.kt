/*
 * Reads and updates the current feeling value held in the cached care-receivers response.
 * getFeelingEvent returns the first event of the first ambient item that has a nonzero value
 * stamped today. updateFeelingStatus posts the new value through the handler and writes it into
 * that same cached event, so a later read sees it at once.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.feeling

import android.os.Looper

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.AmbientGartaNiaUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import app.models.FeelingEvent
import garrero.AmbientEventItem
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class FeelingRepository(private val application: AlarmApplication,
                        private val ambientManager: AmbientManager,
                        private val feelingEventsHandler: FeelingEventsHandler = FeelingEventsHandler(
                                Looper.getMainLooper(), ambientManager),
                        private val utils: AmbientGartaNiaUtils = AmbientGartaNiaUtils()){

    companion object {
    }

    fun getFeelingEvent(): FeelingEvent {
        return application.getCachedResponse(GetCareReceiversListResponse::class.java)?.ambientGartaNiaItems?.firstOrNull()?.events
            ?.firstOrNull { it.feelingValue != 0 && utils.isToday(it.feelingTs) }?.let {
                return FeelingEvent(it.feelingValue, it.feelingTs)
            } ?: return FeelingEvent(0, utils.currentTime)
    }

    fun updateFeelingStatus(feelingValue: Int) {
        // Drop any pending feeling update message before posting the new one
        feelingEventsHandler.removeMessages(1)
        // The handler and the cache get the same timestamp, so both agree.
        val ts = utils.getCurrentDate().time
        feelingEventsHandler.postFeelingUpdate(feelingValue, ts)
        application.getCachedResponse(GetCareReceiversListResponse::class.java)?.ambientGartaNiaItems?.firstOrNull()?.events?.let { events ->
            if (events.isEmpty()) {
                // A blank event is added to an empty list so there is a first event to write into.
                events.add(AmbientEventItem())
            }
            events.firstOrNull()?.let { event ->
                event.feelingValue = feelingValue
                event.feelingTs = ts
            }
        }
    }
}
