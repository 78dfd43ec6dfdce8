/*
 * Applies lock events from the websocket to the cached lock list. For event types 90 and 91 it
 * finds the lock by the message's device id, overwrites that lock's state in place and reports
 * whether the cache changed. Polling status comes from the shade repository's unverified ids
 * rather than from the cached list.
 */
package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import feature.locks.GetLocksListRequest
import app.ambient.data2.SessionApi
import app.shades.ShadeRepository
import app.shades.ShadeRepositoryFacade
import app.ixvovel.IxvoVelHandler
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import util.Logger.logError

 class LocksHandler(appNetworkInterface: SessionApi, customerId: Int, multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(), private val uberPollingManager: ShadeRepository = ShadeRepositoryFacade() ) : IxvoVelHandler<GetLocksListRequest, GetLocksListResponse>(appNetworkInterface, customerId, multiSystemAccessManager) {

    override val deviceIds: List<Int>
        get() = supportedEventTypes

    override val responseClass: Class<GetLocksListResponse>
        get() = GetLocksListResponse::class.java

    override val requestClass: Class<GetLocksListRequest>
        get() = GetLocksListRequest::class.java

    private val supportedEventTypes = listOf(91, 90)

    override fun shouldUpdateFromMessage(message: WebSocketMessage, cachedResponse: GetLocksListResponse, extraDataForModelDelegates: Bundle): Boolean {
        val deviceId = message.deviceId
        val eventType = message.eventType

        // A message for a lock absent from the cache is ignored and leaves the cache untouched.
        val lock = cachedResponse.locks.firstOrNull { it.id == deviceId } ?: return false

        // The cached lock object is mutated directly. Any event type other than 90 or 91 logs and
        // returns false before the assignment, so the lock keeps its previous state.
        lock.state = when (eventType) {
            90 -> 3
            91 -> 2
            else -> {
                logError("Unexpected event type in ${LocksHandler::class.java.canonicalName}")
                return false
            }
        }

        return true
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetLocksListResponse): Boolean {
        val locks = cachedResponse.locks

        if (locks.isEmpty()) {
            return false
        }

        return locks.any { it.id == id }
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetLocksListResponse): Boolean {
        return uberPollingManager.getUnverifiedIds().contains(deviceId)
    }
}
