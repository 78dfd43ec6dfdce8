/*
 * Updates the cached siren info in the all-siren-devices response from websocket messages of event
 * types 394 and 395, recording whether a siren is active and when it ends. shouldUpdateFromMessage
 * first requires a non-null query string, then clears the isActualUpdate flag on every cached
 * entry, then finds the entry by device id and passes it to applySirenEvent, which checks the
 * event type and writes the fields. After a handled message, at most one entry has isActualUpdate
 * set. Unlike the other handlers shown, it passes a NetworkResponseCache to the base class.
 */
package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.CameraSirenInfoDTO
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.GetAllSirenDeviceResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import util.Logger
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.response.dispatch.NetworkResponseCache
import app.siren.request.GetAllSirenDevicesRequest
import app.ixvovel.IxvoVelHandler
import app.util2.parseQueryString

/**
 * A [IxvoVelHandler] that updates the cached [GetAllSirenDeviceResponse] from websocket messages.
 */
open class SirenSocketHandler(
        appNetworkInterface: SessionApi,
        customerId: Int,
        multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
        modelDelegatesUpdater: NetworkResponseCache<GetAllSirenDeviceResponse> = NetworkResponseCache(appNetworkInterface),
    ) : IxvoVelHandler<GetAllSirenDevicesRequest, GetAllSirenDeviceResponse>(
        appNetworkInterface,
        customerId,
        multiSystemAccessManager,
        modelDelegatesUpdater,
    ) {
    override val responseClass: Class<GetAllSirenDeviceResponse> = GetAllSirenDeviceResponse::class.java
    override val requestClass: Class<GetAllSirenDevicesRequest> = GetAllSirenDevicesRequest::class.java
    override val deviceIds: List<Int> = listOf(
        394,
        395
    )

    /**
     * Parses the `qStringForExtraData` of the [WebSocketMessage] as a query string.
     */
    private fun parseExtraData(message: WebSocketMessage): Map<String, String>? {
        val extraData = message.qStringForExtraData
        // An empty string gives null here, the same as a null one, so the caller then stores a
        // null end timestamp.
        if (extraData != null && extraData.isNotEmpty())
            return extraData.parseQueryString()

        return null
    }

    private fun applySirenEvent(cachedSiren: CameraSirenInfoDTO, message: WebSocketMessage): Boolean {
        when (message.eventType) {
            394, 395 -> {
                // expected scenario can continue
            }
            else -> {
                Logger.logError("Unexpected event type in ${javaClass.canonicalName}")
                return false
            }
        }
        val extraData = parseExtraData(message)
        // This is null when the extra data is missing or has no etutc key, and the previous
        // timestamp is overwritten either way.
        cachedSiren.timestampEndUtc = extraData?.get("etutc")
        // Event 394 marks the siren active and 395 marks it inactive.
        cachedSiren.isActive = message.eventType == 394
        cachedSiren.isActualUpdate = true
        return true
    }

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: GetAllSirenDeviceResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        val qStringForExtraData = message.qStringForExtraData
        // Only null is rejected here; an empty string passes this check and ends with a null
        // timestamp.
        if (qStringForExtraData == null) {
            Logger.logError("No qStringForExtraData passed with siren message")
            return false
        }

        // The flags are cleared before the lookup, so even a message for an unknown device leaves
        // no entry flagged; null entries are skipped.
        cachedResponse.camerasSirenInfo?.forEach {
            it?.isActualUpdate = false
        }

        // Returns false when the list is null or no entry has the message's device id.
        val cachedSiren = cachedResponse.camerasSirenInfo?.firstOrNull{
            it?.deviceId == message.deviceId
        } ?: return false

        return applySirenEvent(cachedSiren, message)
    }

    override fun hasCachedDevice(
        id: Int,
        cachedResponse: GetAllSirenDeviceResponse
    ): Boolean {
        // A null sirens list counts as having no cached device.
        return cachedResponse.camerasSirenInfo?.any { it?.deviceId == id } ?: false
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: GetAllSirenDeviceResponse
    ): Boolean {
        // Never reports a device as polling.
        return false
    }
}
