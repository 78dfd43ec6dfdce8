/*
 * Applies websocket events to one shade in the cached shades list response, changing its level or
 * sort order in place, and reports whether the message was applied. The shade is found by the
 * message's device id. Events 317 and -1 take their new value from the message's event value,
 * which must be a Double, while events 0 and 15 set fixed sort orders. Polling state comes from
 * the closed ids of the injected ShadeRepository.
 */
package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import util.Logger
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.shades.ShadeRepository
import app.shades.ShadeRepositoryFacade
import shades2.GetShadesListRequest
import app.ixvovel.IxvoVelHandler

/**
 * A [IxvoVelHandler] that updates the cached [GetShadesListResponse] from websocket messages.
 */
class ShadesSocketHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val uberPollingManager: ShadeRepository = ShadeRepositoryFacade(),
) : IxvoVelHandler<GetShadesListRequest, GetShadesListResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager
) {
    override val responseClass: Class<GetShadesListResponse> = GetShadesListResponse::class.java
    override val requestClass: Class<GetShadesListRequest> = GetShadesListRequest::class.java
    override val deviceIds: List<Int> = listOf(
            15,
            0,
            317,
            -1
        )

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: GetShadesListResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        val shadeId = message.deviceId
        // Returns false when no cached shade has the message's device id.
        val cachedShade = cachedResponse.shades.firstOrNull { it.id == shadeId } ?: return false

        when (message.eventType) {
            317 -> {
                // The safe cast yields null for any value that is not a Double, including a boxed
                // Int, and toInt truncates toward zero, so 42.7 becomes level 42 and -0.5 becomes
                // 0.
                val shadeLevelUpdate = (message.eventValue as? Double)?.toInt()
                if (shadeLevelUpdate == null) {
                    Logger.logError("Unable to convert eventValue ${message.eventValue} to an Int for shadeLevel")
                    return false
                }
                cachedShade.level = shadeLevelUpdate
            }
            0 -> {
                cachedShade.sortOrder = 2
            }
            15 -> {
                cachedShade.sortOrder = 3
            }
            -1 -> {
                // the event value carries the new shade state
                val shadeStateUpdate = (message.eventValue as? Double)?.toInt()
                // Uses the same conversion as the level case; a missing or non-Double value logs
                // an error and returns false without changing the shade.
                if (shadeStateUpdate == null) {
                    Logger.logError("Unable to convert eventValue ${message.eventValue} to an Int for shadeState")
                    return false
                }
                cachedShade.sortOrder = shadeStateUpdate
            }
        }
        return true
    }

    override fun hasCachedDevice(
        id: Int,
        cachedResponse: GetShadesListResponse
    ): Boolean {
        return cachedResponse.shades.any { it.id == id }
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: GetShadesListResponse
    ): Boolean {
        // The cachedResponse argument is not read; only ids in the repository's closed ids count
        // as polling.
        return uberPollingManager.getClosedIds().contains(deviceId)
    }
}
