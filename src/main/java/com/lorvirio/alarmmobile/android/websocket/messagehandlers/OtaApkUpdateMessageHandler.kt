/*
 * Handles OTA APK update messages by turning the message's query string into bundle extras for
 * model delegates. It wraps one fixed OtaUpdateNullResponse in a
 * NullResponseModelDelegatesUpdater, accepts every device id and never reports polling. As a
 * result, whenever doProcessMessage succeeds, the base handler notifies delegates with the URL and
 * build id extras. shouldEnableMessageHandler returns false, which keeps this handler out of
 * MessageTypes.getHandlers.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.auth.permission.MobileWebServicesReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.splitQueryString
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.websocket.helpers.NullResponseModelDelegatesUpdater
import com.lorvirio.alarmmobile.android.websocket.webservice.request.OtaUpdateNullRequest
import com.lorvirio.alarmmobile.android.websocket.webservice.response.OtaUpdateNullResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

class OtaApkUpdateMessageHandler(
        alarmApplication: AlarmApplication,
        messageType: Int,
        multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<OtaUpdateNullRequest, OtaUpdateNullResponse>(
    alarmApplication = alarmApplication,
    messageType = messageType,
    multiSystemAccessManager = multiSystemAccessManager,
    modelDelegatesUpdater = NullResponseModelDelegatesUpdater(
        alarmApplication = alarmApplication,
        response = OtaUpdateNullResponse()
    )
) {
    override val cacheKey: Class<OtaUpdateNullResponse> = OtaUpdateNullResponse::class.java
    /**
     * A getter that returns a new OtaUpdateNullRequest on each read.
     */
    override val request: OtaUpdateNullRequest get() = OtaUpdateNullRequest()
    override val requestClass: Class<OtaUpdateNullRequest> = OtaUpdateNullRequest::class.java
    override val validEventTypes: List<Int> = listOf(441)
    override val permissionsChecker: PermissionsChecker = MobileWebServicesReadPermissionChecker()

    override fun shouldEnableMessageHandler(): Boolean {
        return false
    }

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: OtaUpdateNullResponse): Boolean {
        // There is no device list to check, so every message passes the base class device test.
        return true
    }

    override fun isPolling(deviceId: Int): Boolean {
        return false
    }

    override fun doProcessMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: OtaUpdateNullResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        // A null query string is treated as an empty one.
        val queryMap = (message.qStringForExtraData ?: "").splitQueryString()
        // A build_id that is not a decimal integer makes toInt throw NumberFormatException, which
        // propagates out of doProcessMessage.
        val buildId = queryMap["build_id"]?.toInt() ?: -1
        val downloadUrl = queryMap["url"]
        // With a missing or empty url nothing is written to the bundle, and the base handler
        // returns its no-update Success.
        if (downloadUrl.isNullOrEmpty()) {
            BaseLogger.e("OTA update message received without download URL")
            return false
        } else {
            extraDataForModelDelegates.putString("EXTRA_APK_UPDATE_URL", downloadUrl)
            // Always set the build id; it is -1 when the message has none.
            extraDataForModelDelegates.putInt("EXTRA_APK_VERSION_CODE", buildId)
            return true
        }
    }

    companion object
}
