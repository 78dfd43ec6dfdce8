package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.water.permission.WaterReadPermissionChecker
import app.water.requests.GetWaterListRequest
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * A Message handler that intercepts wss messages and attempts to update the locally cached
 * values for water valves.
 */
class ZalneRoMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<GetWaterListRequest, GetWaterListResponse>(alarmApplication, customerId, multiSystemAccessManager) {
    /**
     * Every type listed here needs a branch in the when below. Other values are logged and
     * rejected, and the cached valve is left as it was.
     */
    override val validEventTypes: List<Int> = listOf(
            15,
            0
    )
    override val permissionsChecker: PermissionsChecker = WaterReadPermissionChecker()
    override val cacheKey: Class<GetWaterListResponse> = GetWaterListResponse::class.java
    override val requestClass: Class<GetWaterListRequest> = GetWaterListRequest::class.java

    override val request: GetWaterListRequest get() {
        return GetWaterListRequest(customerId)
    }

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetWaterListResponse): Boolean {
        // Only sources is searched. A sensor sharing the same id does not count as a
        // cached valve.
        return cachedResponse.sources.any { it.id == deviceId }
    }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage,
                                  cachedResponse: GetWaterListResponse,
                                  extraDataForModelDelegates: Bundle
    ): Boolean {
        // If no cached valve matches, false is returned. With duplicate ids, only the first valve
        // in the list is updated.
        cachedResponse.sources.firstOrNull { message.deviceId == it.id }?.let {
            // Event type 0 maps to water status 2, event type 15 to water status 3
            val newValveStatus = when (message.eventType) {
                0 -> 2
                15 -> 3
                else -> {
                    BaseLogger.w("Unexpected event type in ${ZalneRoMessageHandler::class.java.canonicalName}")
                    // The status is computed into a local before it is assigned, so this early
                    // return leaves the cached status untouched.
                    return false
                }
            }
            it.status = newValveStatus
            return true
        } ?: return false
    }

    override fun isPolling(deviceId: Int): Boolean {
        // True only while this id is in pollingZalneRoIds, unlike water sensors, which never
        // report polling.
        return alarmApplication.uberPollingManager.pollingZalneRoIds.contains(deviceId)
    }
}
