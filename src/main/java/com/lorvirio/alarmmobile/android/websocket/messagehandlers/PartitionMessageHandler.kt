/*
 * Updates a cached security system list from partition web socket events by setting the matching
 * item's arming state. Each event is looked up by device id in the cached
 * GetSecuritySystemListResponse, its event type is mapped to an ArmingState, and the "ew" query
 * value is copied into the Bundle passed in. Requests and polling checks are scoped to the
 * handler's customer id and the partition ids the polling manager holds.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.permission.ArmingReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

class PartitionMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<SecuritySystemListRequest, GetSecuritySystemListResponse>(alarmApplication, customerId, multiSystemAccessManager) {

    override val requestClass = SecuritySystemListRequest::class.java
    override val permissionsChecker: PermissionsChecker = ArmingReadPermissionChecker()
    override val cacheKey = GetSecuritySystemListResponse::class.java

    /**
     * Built anew on every read, so it always carries the customerId given at construction.
     */
    override val request: SecuritySystemListRequest get() {
        return SecuritySystemListRequest(customerId)
    }

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        return cachedResponse.getArmingStateById(deviceId) != null
    }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetSecuritySystemListResponse, extraDataForModelDelegates: Bundle): Boolean {
        // Returns false without touching the Bundle when the device id is not in the cached list.
        val securitySystemItem = cachedResponse.getArmingStateById(message.deviceId) ?: return false

        // The leading "?" gives splitQueryParameters query-style text, and a null
        // qStringForExtraData becomes the text "?null" through Kotlin string concatenation.
        val queryParams = BaseStringUtils.splitQueryParameters("?" +message.qStringForExtraData)

        extraDataForModelDelegates.putString("ew", queryParams["ew"])

        // Event types 8, 10, 9 and 113 map to disarm, away, stay and night. Any other type logs a
        // warning and returns false, which leaves status as it was, although "ew" is already in
        // the Bundle.
        securitySystemItem.status = when (message.eventType) {
            8 -> ArmingState.DISARM
            10 -> ArmingState.ARM_AWAY
            9 -> ArmingState.ARM_STAY
            113 -> ArmingState.ARM_NIGHT
            else -> {
                BaseLogger.w("Unexpected event type in " + PartitionMessageHandler::class.java.canonicalName)
                return false
            }
        }

        return true
    }

    override fun isPolling(deviceId: Int): Boolean {
        return alarmApplication.uberPollingManager.pollingPartitionIds.contains(deviceId)
    }

    /**
     * Lists the same four event types that the when in doProcessMessage handles, so change both
     * together.
     */
    override val validEventTypes: List<Int> = listOf(8, 10, 9, 113)

    companion object
}
