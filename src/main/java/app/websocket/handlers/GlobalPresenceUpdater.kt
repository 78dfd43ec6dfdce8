/*
 * Updates the cached global presence state directly from a socket message's payload.
 * shouldUpdateFromMessage reads the es entry of the message map, parses it as an integer, and maps
 * it through EventSubtype and PresenceStatus. It writes the result both into the cached null
 * response and into any GetGlobalPresenceStateResponse the network interface holds. The cache
 * defaults to a NullResponseCache seeded with a new GetPresenceStateNullResponse.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.events.model.EventSubtype
import app.presence2.GlobalPresenceNullRequest
import app.response.dispatch.NullResponseCache
import app.response.dispatch.ResponseCache
import app.ixvovel.IxvoVelHandler
import app.websocket.mapper.toMessageMap
import com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.request.GetPresenceStateNullResponse
import com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.response.GetGlobalPresenceStateResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import presence.PresenceStatus

class GlobalPresenceUpdater(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    modelDelegatesUpdater: ResponseCache<GetPresenceStateNullResponse> =
        NullResponseCache<GetPresenceStateNullResponse>(
            appNetworkInterface,
            GetPresenceStateNullResponse(),
        ),
) : IxvoVelHandler<GlobalPresenceNullRequest, GetPresenceStateNullResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager,
    modelDelegatesUpdater,
) {
    override val responseClass: Class<GetPresenceStateNullResponse>
        get() = GetPresenceStateNullResponse::class.java
    override val requestClass: Class<GlobalPresenceNullRequest>
        get() = GlobalPresenceNullRequest::class.java

    override val deviceIds: List<Int>
        get() = listOf(390)

    override fun shouldUpdateFromMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: GetPresenceStateNullResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        // es arrives as text, and toIntOrNull turns a missing or non-numeric value into null. For
        // example, an es of "12" gives 12, while "abc" or no es gives null, and the method returns
        // false.
        val es = message.toMessageMap()["es"] as String?
        val externalState = es?.toIntOrNull()
        if (externalState != null) {
            val internalState = PresenceStatus.fromEventSubType(
                EventSubtype.findByValue(externalState),
            )

            cachedResponse.presenceState = internalState
            // This second response is updated only when getResponse returns one, so that when it
            // exists both cached copies carry the same state.
            networkInterface.getResponse(GetGlobalPresenceStateResponse::class.java)?.let {
                it.presenceState = internalState
            }
            return true
        }
        return false
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetPresenceStateNullResponse): Boolean {
        return false
    }

    /**
     * Every id counts as cached, so this check never rejects a message.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: GetPresenceStateNullResponse): Boolean {
        return true
    }

    companion object
}
