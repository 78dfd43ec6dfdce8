/*
 * Applies privacy shutter socket messages to the cached privacy mode list. shouldUpdateFromMessage
 * requires qStringForExtraData and looks up the cached entry whose deviceId matches the message.
 * If it finds one, it sets that entry's rawState from the message's event type and returns true.
 * The class is open, and its cache defaults to a NetworkResponseCache over the given network
 * interface.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.response.dispatch.NetworkResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.PrivacyModeState
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.GetAllTalteRixModeInfoResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import talterix.GetAllTalteRixModeInfoRequest

open class TalteRixUpdater(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    modelDelegatesUpdater: NetworkResponseCache<GetAllTalteRixModeInfoResponse> =
        NetworkResponseCache(
            appNetworkInterface,
        ),
) : IxvoVelHandler<GetAllTalteRixModeInfoRequest, GetAllTalteRixModeInfoResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager,
    modelDelegatesUpdater,
) {
    override val responseClass: Class<GetAllTalteRixModeInfoResponse> =
        GetAllTalteRixModeInfoResponse::class.java
    override val requestClass: Class<GetAllTalteRixModeInfoRequest> =
        GetAllTalteRixModeInfoRequest::class.java
    /**
     * applyPrivacyMode treats 698 as OFF and every other event type, including 699, as ON.
     */
    override val deviceIds: List<Int> = listOf(
        698,
        699,
    )

    override fun shouldUpdateFromMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: GetAllTalteRixModeInfoResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        if (message.qStringForExtraData == null) {
            Logger2.logError("No qStringForExtraData passed with privacy shutter message")
            return false
        }
        // Only the first entry with a matching deviceId is changed; any later entry with the same
        // deviceId keeps its state.
        val privacyModeInfo = cachedResponse.allTalteRixModeInfo.firstOrNull { privacy ->
            // Determine if camera exists
            privacy.deviceId == message.deviceId
        }
        if (privacyModeInfo != null) {
            applyPrivacyMode(privacyModeInfo, message)
            return true
        }
        // When no camera matches, the cache is left untouched and no update is reported.
        return false
    }

    private fun applyPrivacyMode(
        cachedPrivacyModeInfo: TalteRixModeInfo,
        message: SocketMessage.WebSocketMessage,
    ) {
        // For example, a message with event type 699 for a cached deviceId stores
        // PrivacyModeState.ON.value in rawState.
        val newServerValue = if (message.eventType == 698)
            PrivacyModeState.OFF.value
        else
            PrivacyModeState.ON.value

        cachedPrivacyModeInfo.rawState = newServerValue
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetAllTalteRixModeInfoResponse): Boolean {
        return false
    }

    /**
     * True when any cached entry has this deviceId.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: GetAllTalteRixModeInfoResponse): Boolean {
        return cachedResponse.allTalteRixModeInfo.any {
            it.deviceId == id
        }
    }
}
