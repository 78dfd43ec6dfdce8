package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import voice.AmbientVoiceStatusRequest
import app.core2.AlarmAppContract
import app.response.dispatch.NullResponseCache
import app.response.dispatch.ResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.AmbientVoiceStatusResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage

/**
 * Cache handler for ambient voice status websocket events.
 */
class AmbientVoiceStatusCache(
    alarmApplication: AlarmAppContract,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    modelDelegatesUpdater: ResponseCache<AmbientVoiceStatusResponse> = NullResponseCache(
        alarmApplication,
        AmbientVoiceStatusResponse(),
    ),
) : IxvoVelHandler<AmbientVoiceStatusRequest, AmbientVoiceStatusResponse>(
    alarmApplication,
    customerId,
    multiSystemAccessManager,
    modelDelegatesUpdater,
) {
    // Websocket event types this cache listens to
    private val eventTypes: List<Int> = listOf(
        426,
        428,
        427,
        468,
        469,
    )
    /**
     * Returns the event type codes listed above, not device ids.
     */
    override fun getDeviceIds(): List<Int> {
        return eventTypes
    }

    override fun getResponseClass(): Class<AmbientVoiceStatusResponse> {
        return AmbientVoiceStatusResponse::class.java
    }

    override fun getRequestClass(): Class<AmbientVoiceStatusRequest> {
        return AmbientVoiceStatusRequest::class.java
    }

    /**
     * Accepts every id, whatever the cached response holds.
     */
    override fun acceptsId(
        id: Int,
        cachedResponse: AmbientVoiceStatusResponse,
    ): Boolean {
        return true
    }

    /**
     * Never matches by device id.
     */
    override fun acceptsDeviceId(
        deviceId: Int,
        cachedResponse: AmbientVoiceStatusResponse,
    ): Boolean {
        return false
    }

    override fun updateCachedResponse(
        event: WebSocketMessage,
        cachedResponse: AmbientVoiceStatusResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        // A leading "?" is added so the extra data is parsed in query-string form.
        val queryParams = StringUtils.parseQueryParams("?" + event.qStringForExtraData)

        // Every event overwrites all four fields, and a missing key becomes an empty string, never
        // null.
        cachedResponse.apply {
            callSid = queryParams["ParticipantId"] ?: ""
            status = queryParams["ConferenceName"] ?: ""
            message = queryParams["CallSid"] ?: ""
            participantId = event.eventType.toString()
        }

        // Always reports the cached response as changed.
        return true
    }
}
