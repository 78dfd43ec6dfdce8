/*
 * Keeps the cached water sensor list in step with socket events. It plugs into MessageHandler by
 * supplying the accepted event types, a water read permission checker, the GetWaterListResponse
 * cache key and a request built from customerId. Both hasCachedDeviceWithId and doProcessMessage
 * look up the cached zones by the message's device id, and only the status of the first matching
 * zone is ever rewritten.
 */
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
 * values for water sensors.
 */
class WaterSensorsMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<GetWaterListRequest, GetWaterListResponse>(alarmApplication, customerId, multiSystemAccessManager) {
    /**
     * These are exactly the two event types that doProcessMessage maps. Any other type that
     * reaches it is logged and rejected.
     */
    override val validEventTypes: List<Int> = listOf(
            15,
            0
    )
    override val permissionsChecker: PermissionsChecker = WaterReadPermissionChecker()
    override val cacheKey: Class<GetWaterListResponse> = GetWaterListResponse::class.java
    override val requestClass: Class<GetWaterListRequest> = GetWaterListRequest::class.java

    /**
     * This is a getter, so each access builds a new request for the current customerId.
     */
    override val request: GetWaterListRequest get() {
        return GetWaterListRequest(customerId)
    }

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetWaterListResponse): Boolean {
        // Only the sensor list is checked. Valves sit in sources and are matched by
        // ZalneRoMessageHandler.
        return cachedResponse.zones.any { it.id == deviceId }
    }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage,
                                  cachedResponse: GetWaterListResponse,
                                  extraDataForModelDelegates: Bundle
    ): Boolean {
        // If no zone has the message's device id, the elvis branch returns false and the cache
        // stays unchanged. If several zones share the id, only the first one is updated.
        cachedResponse.zones.firstOrNull { it.id == message.deviceId }?.let {
            // Event type 0 maps to water status 2, event type 15 to water status 3
            it.status = when (message.eventType) {
                0 -> 2
                15 -> 3
                else -> {
                    // The when is evaluated before the assignment, so returning here leaves the
                    // zone's status as it was.
                    BaseLogger.w("Unexpected event type in ${WaterSensorsMessageHandler::class.java.canonicalName}")
                    return false
                }
            }
            return true
        } ?: return false
    }

    override fun isPolling(deviceId: Int): Boolean {
        // Water Sensors do not use polling.
        return false
    }
}
