/*
 * Turns event type 398 into a wrong-PIN flag for model delegates instead of a cache change. It
 * requires arming read permission and treats a device as cached when getArmingStateById finds it
 * in the cached security system list. When it processes a message, it only writes a true
 * EXTRA_IS_WRONG_USER_PIN entry into the supplied bundle.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.security.permission.ArmingReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

class WrongPinCodeMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<SecuritySystemListRequest, GetSecuritySystemListResponse>(alarmApplication, customerId, multiSystemAccessManager) {
    /**
     * This is the only event type this handler accepts.
     */
    override val validEventTypes: List<Int> = listOf(398)
    override val permissionsChecker: PermissionsChecker = ArmingReadPermissionChecker()
    override val cacheKey: Class<GetSecuritySystemListResponse> = GetSecuritySystemListResponse::class.java
    override val requestClass: Class<SecuritySystemListRequest> = SecuritySystemListRequest::class.java

    override val request: SecuritySystemListRequest get() {
        return SecuritySystemListRequest(customerId)
    }

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        // A device counts as cached only when the cached list holds an arming state for its id.
        return cachedResponse.getArmingStateById(deviceId) != null
    }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetSecuritySystemListResponse, extraDataForModelDelegates: Bundle): Boolean {
        // The cached response is left untouched, so the flag is the whole effect. True is returned
        // for every message that reaches this method.
        extraDataForModelDelegates.putBoolean("EXTRA_IS_WRONG_USER_PIN", true)
        return true
    }

    /**
     * Reports no polling for any device id.
     */
    override fun isPolling(deviceId: Int): Boolean {
        return false
    }

    companion object
}
