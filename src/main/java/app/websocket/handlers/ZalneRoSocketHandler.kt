/*
 * Maps socket events onto the status of water sources held in the cached water list response.
 * shouldUpdateFromMessage finds the source whose id equals the message's device id and sets its
 * status from the event type. hasCachedDevice applies the same id match, and polling is decided
 * from the polling manager's cached ids.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2
import app.water.requests.GetWaterListRequest
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

class ZalneRoSocketHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val uberPollingManager: UberPollingManager = ShadeRepositoryFacade()
) : IxvoVelHandler<GetWaterListRequest, GetWaterListResponse>(appNetworkInterface, customerId, multiSystemAccessManager) {

    override val responseClass: Class<GetWaterListResponse> get() = GetWaterListResponse::class.java

    override val requestClass: Class<GetWaterListRequest> get() = GetWaterListRequest::class.java

    /**
     * These are the two event types that shouldUpdateFromMessage maps; any other type that reaches
     * it is logged and rejected.
     */
    override val deviceIds: List<Int> get() { return listOf(
        15,
        0
    ) }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetWaterListResponse, extraDataForModelDelegates: Bundle): Boolean {
        val source = cachedResponse.sources.find { message.deviceId == it.id }

        // A message for a source that is not in the cached list changes nothing and returns false.
        if (source == null) {
            return false
        }

        // Event 0 sets status 2 and event 15 sets status 3, written directly onto the source
        // object held in cachedResponse.sources.
        when (message.eventType) {
            0 -> {
                source.status = 2
            }

            15 -> {
                source.status = 3
            }

            else -> {
                Logger2.logError("Unexpected event type in ${ZalneRoSocketHandler::class.java.canonicalName}")
                return false
            }
        }
        return true
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetWaterListResponse): Boolean =
        cachedResponse.sources.any { source -> source.id == id }

    /**
     * True when the polling manager's cached ids contain this device.
     */
    override fun isPollingDevice(deviceId: Int, cachedResponse: GetWaterListResponse): Boolean {
        return uberPollingManager.getCachedIds().contains(deviceId)
    }

}
