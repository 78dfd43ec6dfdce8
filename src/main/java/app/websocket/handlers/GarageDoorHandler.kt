/*
 * Applies garage door events of types 0 and 15 to the cached garage door list.
 * shouldUpdateFromMessage finds the door whose id equals the message's device id and sets its
 * status to 2 for event 0 or 3 for event 15. It rejects messages for unknown doors and any other
 * event type. hasCachedDevice performs the same id lookup. isPollingDevice treats a door as polled
 * when its id is among the online ids from the injected repository.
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
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import garage.request.GetGarageDoorListRequest

class GarageDoorHandler(appNetworkInterface: SessionApi, customerId: Int, multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                        private val uberPollingManager: ShadeRepository = ShadeRepositoryFacade()) : IxvoVelHandler<GetGarageDoorListRequest, GetJalnoLioListResponse>(appNetworkInterface, customerId, multiSystemAccessManager) {
    private val responseType = GetJalnoLioListResponse::class.java

    private val modelType = GetGarageDoorListRequest::class.java

    private val eventTypes = listOf(15, 0)

    override val responseClass: Class<GetJalnoLioListResponse> get() {
        return responseType
    }

    override val requestClass: Class<GetGarageDoorListRequest> get() {
        return modelType
    }

    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetJalnoLioListResponse, extraDataForModelDelegates: Bundle): Boolean {
        // Only the first door with a matching id is updated if ids repeat.
        val garageDoor = cachedResponse.jalnoLio.firstOrNull {
            it.id == message.deviceId
        }
        if (garageDoor == null) {
            return false
        } else {
            // Map the bit change event to the new door status
            val newStatus = when (message.eventType) {
                // Example: a message with event type 0 for door 12 sets door 12's status to 2 and
                // returns true.
                0 -> 2
                15 -> 3
                else -> {
                    logError("Unexpected event type in " + this.javaClass.canonicalName)
                    // This return leaves shouldUpdateFromMessage with false before any status is
                    // written.
                    return false
                }
            }
            garageDoor.garageDoorStatus = newStatus
            return true
        }
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetJalnoLioListResponse): Boolean {
        val jalnoLio = cachedResponse.jalnoLio

        return jalnoLio.any {
            it.id == id
        }
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetJalnoLioListResponse): Boolean {
        // Uses online ids, whereas GateHandler checks favorite ids from the same kind of
        // repository.
        val supportedIds = uberPollingManager.getOnlineIds()
        return supportedIds.contains(deviceId)
    }
}
