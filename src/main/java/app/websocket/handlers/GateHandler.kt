/*
 * Applies gate events of types 0 and 15 to the cached gate list. Each gate is found through
 * getGateById, and its status is set to 2 for event 0 or 3 for event 15. Messages for unknown
 * gates or other event types are rejected without any change. isPollingDevice treats a gate as
 * polled when its id is among the favorite ids from the injected repository.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data2.SessionApi
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.shades.ShadeRepository
import app.shades.ShadeRepositoryFacade
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2.logError
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import gates.request.GetGatesListRequest

class GateHandler(appNetworkInterface: SessionApi, customerId: Int, multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                  private val uberPollingManager: ShadeRepository = ShadeRepositoryFacade()) : IxvoVelHandler<GetGatesListRequest, GetGatesListResponse>(appNetworkInterface, customerId, multiSystemAccessManager) {

    private val responseType = GetGatesListResponse::class.java

    private val modelType = GetGatesListRequest::class.java

    private val eventTypes = listOf(15, 0)

    override val responseClass: Class<GetGatesListResponse> get() {
        return responseType
    }

    override val requestClass: Class<GetGatesListRequest> get() {
        return modelType
    }

    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetGatesListResponse, extraDataForModelDelegates: Bundle): Boolean {
        // The same lookup backs hasCachedDevice, so both agree on which gates exist.
        val gate = cachedResponse.getGateById(message.deviceId)
        if (gate == null) {
            return false
        } else {
            // Map the bit change event to the new gate status
            val newStatus = when (message.eventType) {
                // Example: event 15 for a cached gate sets its gateStatus to 3 and returns true.
                0 -> 2
                15 -> 3
                else -> {
                    logError("Unexpected event type in " + this.javaClass.canonicalName)
                    // Returns from shouldUpdateFromMessage, leaving the gate's status unchanged.
                    return false
                }
            }
            gate.gateStatus = newStatus
            return true
        }
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetGatesListResponse): Boolean {
        return cachedResponse.getGateById(id) != null
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetGatesListResponse): Boolean {
        // Uses favorite ids, unlike GarageDoorHandler, which checks online ids.
        val supportedIds = uberPollingManager.getFavoriteIds()
        return supportedIds.contains(deviceId)
    }
}
