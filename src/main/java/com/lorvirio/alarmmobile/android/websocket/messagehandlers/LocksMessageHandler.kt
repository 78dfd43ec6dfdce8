/*
 * Applies lock events from the web socket to the cached locks list of the selected customer. The
 * base handler loads the cached GetLocksListResponse and confirms the device through
 * hasCachedDeviceWithId. It then calls doProcessMessage to overwrite the matching lock's state.
 * Model delegates are notified only when isPolling reports that the lock is not being polled.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.locks.permission.LocksInAppReadPermissionsChecker
import feature.locks.GetLocksListRequest
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

class LocksMessageHandler(
        alarmApplication: AlarmApplication,
        messageType: Int,
        multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<GetLocksListRequest, GetLocksListResponse>(alarmApplication, messageType, multiSystemAccessManager) {

    /**
     * A getter, so every read builds a new request with the customer selected at that moment
     * rather than the one selected at construction.
     */
    override val request: GetLocksListRequest get() = GetLocksListRequest(customerId)
    override val cacheKey: Class<GetLocksListResponse> = GetLocksListResponse::class.java
    override val requestClass: Class<GetLocksListRequest> = GetLocksListRequest::class.java
    override val permissionsChecker: PermissionsChecker = LocksInAppReadPermissionsChecker()

    // Lock event types handled from the web socket:
    //  * 90: sets the lock status to 3
    //  * 91: sets the lock status to 2
    override val validEventTypes: List<Int> = listOf(91, 90)

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetLocksListResponse): Boolean {
        return cachedResponse.locks.any { it.id == deviceId }
    }

    override fun doProcessMessage(
            message: SocketMessage.WebSocketMessage,
            cachedResponse: GetLocksListResponse,
            extraDataForModelDelegates: Bundle
    ): Boolean {
        // Repeats the id lookup that the base class has already done; returning false here makes
        // the base report no update instead of a failure.
        val cachedLock = cachedResponse.locks.find { it.id == message.deviceId } ?: return false

        // Event 90 stores 3 and 91 stores 2. Any other type leaves the state untouched and returns
        // false, so model delegates are not notified.
        cachedLock.state = when (message.eventType) {
            90 -> 3
            91 -> 2
            else -> {
                BaseLogger.w("Unexpected event type in ${LocksMessageHandler::class.java.canonicalName}")
                return false
            }
        }
        return true
    }

    override fun isPolling(deviceId: Int): Boolean {
        // True while the lock id is in the polling manager's set, which makes the base class skip
        // the real-time notification even though the cached state was already changed.
        return alarmApplication.uberPollingManager.pollingLockIds.contains(deviceId)
    }
}
