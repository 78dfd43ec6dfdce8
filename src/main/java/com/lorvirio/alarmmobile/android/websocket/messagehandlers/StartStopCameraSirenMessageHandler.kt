/*
 * Keeps the cached siren list for cameras in step with websocket siren start and stop events.
 * doProcessMessage rejects messages without extra data and clears the isActualUpdate flag on every
 * cached siren. It then finds the siren whose deviceId matches the message and hands it to
 * updateCachedSiren, which sets its active state, end timestamp and flag. As a result, at most the
 * one siren touched by the latest message is marked isActualUpdate. The class is open and passes
 * its ModelDelegatesUpdater through to the MessageHandler base.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.video.live.siren.permission.ManualCameraSirenPermissionChecker
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.request.GetAllSirenDevicesRequest
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.CameraSirenInfoDTO
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.GetAllSirenDeviceResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.splitQueryString
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.websocket.helpers.ModelDelegatesUpdater
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

open class StartStopCameraSirenMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
    modelDelegatesUpdater: ModelDelegatesUpdater<GetAllSirenDeviceResponse> = ModelDelegatesUpdater(alarmApplication)
) :
    MessageHandler<GetAllSirenDevicesRequest, GetAllSirenDeviceResponse>(alarmApplication, customerId, multiSystemAccessManager, modelDelegatesUpdater) {

    public override val cacheKey = GetAllSirenDeviceResponse::class.java
    override val request: GetAllSirenDevicesRequest
        get() = GetAllSirenDevicesRequest(customerId)
    override val requestClass = GetAllSirenDevicesRequest::class.java
    override val permissionsChecker: PermissionsChecker = ManualCameraSirenPermissionChecker()

    // 394: siren started, 395: siren stopped
    override val validEventTypes = listOf(394, 395)

    /**
     * A null siren list or null entries count as no match, so the result is false rather than an
     * exception.
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetAllSirenDeviceResponse) =
        cachedResponse.camerasSirenInfo?.any { it?.deviceId == deviceId } ?: false

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetAllSirenDeviceResponse, extraDataForModelDelegates: Bundle): Boolean {
        if (message.qStringForExtraData == null) {
            BaseLogger.w("No qStringForExtraData passed with sensor message")
            return false
        }

        // Flags are cleared before the lookup, so even a message for an unknown device leaves
        // every siren with isActualUpdate false.
        cachedResponse.camerasSirenInfo?.forEach { it?.isActualUpdate = false }
        val cameraSirenInfo = cachedResponse.camerasSirenInfo?.find { it?.deviceId == message.deviceId } ?: return false
        return updateCachedSiren(cameraSirenInfo, message)
    }

    private fun updateCachedSiren(camerasSirenInfo: CameraSirenInfoDTO, message: SocketMessage.WebSocketMessage) =
        if (message.eventType == 394 || message.eventType == 395) {
            val extraData = extractExtraData(message)
            // The end timestamp is read from the etutc key; if the query string is empty or lacks
            // that key, the field is set to null.
            camerasSirenInfo.timestampEndUtc = extraData?.get("etutc")
            // Event 394 makes the siren active and 395 makes it inactive.
            camerasSirenInfo.isActive = message.eventType == 394
            camerasSirenInfo.isActualUpdate = true
            true
        }
        else {
            BaseLogger.w("Unexpected event type in ${javaClass.canonicalName}")
            false
        }

    private fun extractExtraData(webSocketMessage: SocketMessage.WebSocketMessage): Map<String, String>? {
        val queryString = webSocketMessage.qStringForExtraData
        // Null and empty strings both yield null instead of an empty map.
        return if (queryString != null && queryString.isNotEmpty()) queryString.splitQueryString() else null
    }

    override fun isPolling(deviceId: Int) = false
}
