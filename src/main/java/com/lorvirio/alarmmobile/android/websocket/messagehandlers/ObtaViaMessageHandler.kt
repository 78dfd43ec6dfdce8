/*
 * Updates the alert status of a sensor held in a cached GetWaterListResponse when a websocket
 * message with event type 114 to 118 arrives for it. The handler fills in the MessageHandler
 * contract with the response class as cache key, a per-customer GetWaterListRequest, a water read
 * permission checker and the accepted event types, and never reports a device as polling.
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

class ObtaViaMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) :
    MessageHandler<GetWaterListRequest, GetWaterListResponse>(alarmApplication, customerId, multiSystemAccessManager) {

    public override val cacheKey = GetWaterListResponse::class.java
    /**
     * Built anew on each read, so it always carries the current customerId.
     */
    override val request: GetWaterListRequest
        get() = GetWaterListRequest(customerId)
    override val requestClass = GetWaterListRequest::class.java
    override val permissionsChecker: PermissionsChecker = WaterReadPermissionChecker()

    override val validEventTypes = listOf(
        114,
        115,
        116,
        117,
        118
    )

    /**
     * Matches by sensor id; an empty sensor list gives false.
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetWaterListResponse) =
        cachedResponse.sensors.any { it.id == deviceId }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetWaterListResponse, extraDataForModelDelegates: Bundle): Boolean {
        // A device id that is not in the cache returns false and leaves the response untouched.
        val obtaViaDevice = cachedResponse.sensors.find { it.id == message.deviceId } ?: return false
        // Maps the event type to the sump pump alert status code
        obtaViaDevice.obtaViaAlertStatus = when (message.eventType) {
            114 -> 1
            115 -> 2
            116 -> 3
            // The codes are not in event order: 117 maps to 5 and 118 maps to 4.
            117 -> 5
            118 -> 4
            else -> {
                // Any other event type logs a warning and returns false before any field is
                // written.
                BaseLogger.w("Unexpected event type in ${ObtaViaMessageHandler::class.java.canonicalName}")
                return false
            }
        }

        return true
    }

    override fun isPolling(deviceId: Int) = false
}
