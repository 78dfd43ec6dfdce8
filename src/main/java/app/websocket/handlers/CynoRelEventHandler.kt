/*
 * Handles escalated-event socket messages of types 591, 592 and 593 against a cached
 * escalated-events response. For 592 and 593 it clears the cached incident end date and sets the
 * countdown holder to -1. Every message then has its event type written into the extra-data bundle
 * and is accepted as an update. Device lookups always succeed, and no device is treated as polled.
 */
package app.websocket.handlers

import android.os.Bundle
import alarm.state.CynoRelCountdownHolder
import alarm.state.CurrentCynoRelAlarmCountdown
import app.core2.AlarmAppContract
import app.ixvovel.IxvoVelHandler
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.GetEscalatedEventsResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import feature.cynorel.request.GetEscalatedEventsRequest

/**
 * The countdown holder defaults to CurrentCynoRelAlarmCountdown and can be injected in its
 * place.
 */
class CynoRelEventHandler(alarmApplication: AlarmAppContract, customerId: Int, private val cynoRelCountdownProvider: CynoRelCountdownHolder = CurrentCynoRelAlarmCountdown
) : IxvoVelHandler<GetEscalatedEventsRequest, GetEscalatedEventsResponse>(alarmApplication, customerId) {
    companion object

    /**
     * Event types this handler accepts, exposed through deviceIds.
     */
    private val eventTypes = listOf(591, 592, 593)
    private val responseType = GetEscalatedEventsResponse::class.java

    private val modelType = GetEscalatedEventsRequest::class.java

    override val responseClass: Class<GetEscalatedEventsResponse> get() {
        return responseType
    }

    override val requestClass: Class<GetEscalatedEventsRequest> get() {
        return modelType
    }

    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    /**
     * Returns true for any id, so a message is never dropped for lacking a cached device.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: GetEscalatedEventsResponse): Boolean {
        return true
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetEscalatedEventsResponse): Boolean {
        return false
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetEscalatedEventsResponse, extraDataForModelDelegates: Bundle): Boolean {
        if (message.eventType == 592 || message.eventType == 593) {
            // Clear the incident end date and reset the countdown
            cachedResponse.incidentEndDateUtc = ""
            cynoRelCountdownProvider.setCountdown(-1L)
        }
        // Written for every message, including 591, so model delegates can tell which of the three
        // events arrived.
        extraDataForModelDelegates.putInt("EVENT_TYPE_KEY", message.eventType)
        return true
    }
}
