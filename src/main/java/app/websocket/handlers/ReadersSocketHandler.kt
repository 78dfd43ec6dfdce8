/*
 * Updates the position of one reader in the cached readers list response from a websocket message
 * and reports whether the cache changed. The reader is found by the message's device id, and the
 * event type picks the position. Polling state comes from the active ids of the injected
 * ShadeRepository rather than from the cached response.
 */
package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import util.Logger
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.shades.ShadeRepository
import app.shades.ShadeRepositoryFacade
import telrevo.request.ReaderPollType
import app.ixvovel.IxvoVelHandler

/**
 * A [IxvoVelHandler] that updates the cached [GetReadersListResponse] from websocket messages.
 */
class ReadersSocketHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val uberPollingManager: ShadeRepository = ShadeRepositoryFacade()
): IxvoVelHandler<ReaderPollType, GetReadersListResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager
) {
    override val responseClass: Class<GetReadersListResponse> = GetReadersListResponse::class.java
    override val requestClass: Class<ReaderPollType> = ReaderPollType::class.java
    override val deviceIds: List<Int> = listOf(
        91,
        90
    )

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: GetReadersListResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        val readerId = message.deviceId
        // Returns false when no cached reader has the message's device id; with duplicate ids only
        // the first is updated.
        val cachedReader = cachedResponse.readers.firstOrNull{ it.id == readerId } ?: return false

        // Event type 91 sets position 2 and 90 sets position 3; any other type logs an error and
        // returns false with the reader untouched.
        when (message.eventType) {
            91 -> {
                cachedReader.setPosition(2)
            }
            90 -> {
                cachedReader.setPosition(3)
            }
            else -> {
                Logger.logError("Unexpected event type in ${ReadersSocketHandler::class.java.canonicalName}")
                return false
            }
        }
        return true
    }

    override fun hasCachedDevice(
        id: Int,
        cachedResponse: GetReadersListResponse
    ): Boolean {
        // True when any cached reader has this id; an empty readers list gives false.
        return cachedResponse.readers.any { it.id == id }
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: GetReadersListResponse
    ): Boolean {
        // The cachedResponse argument is not read; a device counts as polling only while its id is
        // in the repository's active ids.
        return uberPollingManager.getActiveIds().contains(deviceId)
    }
}
