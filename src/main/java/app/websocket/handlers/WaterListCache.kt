/*
 * Updates a cached water zone list from websocket events of two types, so a zone's status changes
 * without a new request. hasCachedDevice reports whether a zone id is in the cached list.
 * shouldUpdateFromMessage finds the zone named by the event's deviceId and sets its status from
 * the event type.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.model.SensorData
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2
import app.water.requests.GetWaterListRequest
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage

/**
 * Cache handler for water zones list websocket events.
 */
class WaterListCache(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : IxvoVelHandler<GetWaterListRequest, GetWaterListResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager
) {

    // Websocket event types this cache listens to
    private val eventTypes: List<Int> = listOf(
        15,
        0
    )
    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override val responseClass: Class<GetWaterListResponse> get() {
        return GetWaterListResponse::class.java
    }

    override val requestClass: Class<GetWaterListRequest> get() {
        return GetWaterListRequest::class.java
    }

    override fun hasCachedDevice(
        id: Int,
        cachedResponse: GetWaterListResponse,
    ): Boolean {
        val deviceList: List<SensorData> = cachedResponse.zones
        // The null checks treat a null zone list like an empty one, so no id counts as cached.
        if (deviceList?.isEmpty() == true) {
            return false
        } else if (deviceList != null) {
            // A linear scan in which the first zone with a matching id answers true.
            for (device in deviceList) {
                if (device.id == id) {
                    return true
                }
            }
        }
        return false
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: GetWaterListResponse,
    ): Boolean {
        return false
    }

    override fun shouldUpdateFromMessage(
        event: WebSocketMessage,
        cachedResponse: GetWaterListResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        // An event for a zone not in the cache is ignored before its type is checked.
        val eventSensor = cachedResponse.zones.find { it.id == event.deviceId } ?: return false

        when (event.eventType) {
            // Each handled event type sets one fixed status code, regardless of the message body.
            15 -> {
                eventSensor.status = 3
            }

            0 -> {
                eventSensor.status = 2
            }

            else -> {
                // Unlisted event types are logged and leave the cache unchanged.
                Logger2.logError("Unexpected event type in ${WaterListCache::class.java.canonicalName}")
                return false
            }
        }

        // Reports an update even when the status already had this value.
        return true
    }
}
