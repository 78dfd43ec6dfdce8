/*
 * Updates, in place, the alert status of one sensor in the cached water list response when a
 * websocket message arrives for it, and reports whether the message changed the cache. The sensor
 * is found by the message's device id, and the event type picks the new status value.
 */
package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import util.Logger
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.ixvovel.IxvoVelHandler
import app.water.requests.GetWaterListRequest

/**
 * A [IxvoVelHandler] that updates the cached [GetWaterListResponse] from websocket messages.
 */
class ObtaViaSocketHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : IxvoVelHandler<GetWaterListRequest, GetWaterListResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager
) {
    override val responseClass: Class<GetWaterListResponse> = GetWaterListResponse::class.java
    override val requestClass: Class<GetWaterListRequest> = GetWaterListRequest::class.java
    override val deviceIds: List<Int> = listOf(
        114,
        115,
        116,
        117,
        118
    )

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: GetWaterListResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        val obtaViaId = message.deviceId
        // Returns false without logging when no cached sensor has the message's device id; if ids
        // repeat, only the first match is updated.
        val cachedObtaVia = cachedResponse.sensors.firstOrNull { it.id == obtaViaId } ?: return false

        // Each of the five accepted event types maps to a fixed status value, for example event
        // type 117 stores 5; any other type logs an error and returns false with the sensor
        // unchanged.
        val alertStatus = when (message.eventType) {
            117 -> 5
            114 -> 1
            115 -> 2
            116 -> 3
            118 -> 4
            else -> {
                Logger.logError("Unexpected event type in ${ObtaViaSocketHandler::class.java.canonicalName}")
                return false
            }
        }
        // The cached sensor object is changed in place, so the true result only reports that the
        // change was made.
        cachedObtaVia.obtaViaAlertStatus = alertStatus
        return true
    }

    override fun hasCachedDevice(
        id: Int,
        cachedResponse: GetWaterListResponse
    ): Boolean {
        // True when any cached sensor has this id; an empty sensors list gives false.
        return cachedResponse.sensors.any { it.id == id }
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: GetWaterListResponse
    ): Boolean {
        // Never reports a device as polling.
        return false;
    }
}
