/*
 * Keeps a cached ambient voice status response current from websocket events of the five listed
 * types. For any event, shouldUpdateFromMessage overwrites the cached response's fields with
 * values from the event's extra-data query string and reports a change. hasCachedDevice accepts
 * every id and isPollingDevice rejects every id, so no event is filtered out by device.
 */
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
    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override val responseClass: Class<AmbientVoiceStatusResponse> get() {
        return AmbientVoiceStatusResponse::class.java
    }

    override val requestClass: Class<AmbientVoiceStatusRequest> get() {
        return AmbientVoiceStatusRequest::class.java
    }

    override fun hasCachedDevice(
        id: Int,
        cachedResponse: AmbientVoiceStatusResponse,
    ): Boolean {
        // Every id counts as cached, because the single response is not keyed by device.
        return true
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: AmbientVoiceStatusResponse,
    ): Boolean {
        // No device is treated as polling.
        return false
    }

    override fun shouldUpdateFromMessage(
        event: WebSocketMessage,
        cachedResponse: AmbientVoiceStatusResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        // The extra data is prefixed with '?' before parsing, so it is read as a query string.
        val queryParams = StringUtils.parseQueryParams("?" + event.qStringForExtraData)

        // Each field is overwritten rather than merged. A key missing from the message falls back
        // to an empty string, and participantId receives the numeric event type as text, e.g.
        // "427".
        cachedResponse.apply {
            callSid = queryParams["ParticipantId"] ?: ""
            status = queryParams["ConferenceName"] ?: ""
            message = queryParams["CallSid"] ?: ""
            participantId = event.eventType.toString()
        }

        // Always reports an update, even when every parameter was absent.
        return true
    }
}
