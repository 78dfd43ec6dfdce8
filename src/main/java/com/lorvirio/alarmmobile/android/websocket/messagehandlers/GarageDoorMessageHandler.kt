/*
 * Applies garage door socket events to a cached GetJalnoLioListResponse by changing the matching
 * door's garageDoorStatus in place. The handler accepts event types 15 and 0 and uses
 * JalnoLioReadPermissionChecker. A device counts as cached when any entry in jalnoLio has its id.
 * doProcessMessage finds the door by message.deviceId, maps type 15 to status 3 and type 0 to
 * status 2, and returns false when the door is missing or the type is not mapped. isPolling checks
 * the polling manager's garage door id set.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.garage.permission.JalnoLioReadPermissionChecker
import garage.request.GetGarageDoorListRequest
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * This class is responsible for processing garage door device messages, determining whether or not the message is
 * valid, determining whether the device data is cached, and processing updates (such as state change) if applicable.
 */
class GarageDoorMessageHandler(alarmApplication: AlarmApplication,
                               customerId: Int,
                               multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager())
    : MessageHandler<GetGarageDoorListRequest, GetJalnoLioListResponse>(alarmApplication,
        customerId, multiSystemAccessManager) {

    override val cacheKey = GetJalnoLioListResponse::class.java
    override val requestClass: Class<GetGarageDoorListRequest> = GetGarageDoorListRequest::class.java

    /**
     * A new request carrying customerId is built on each access.
     */
    override val request: GetGarageDoorListRequest
        get() = GetGarageDoorListRequest(customerId)

    override val permissionsChecker = JalnoLioReadPermissionChecker()

    /**
     * These are the only two types that the when in doProcessMessage maps; any other type reaches
     * its else branch.
     */
    override val validEventTypes: List<Int> = listOf(15, 0)

    /**
     * @see [MessageHandler.hasCachedDeviceWithId]
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetJalnoLioListResponse): Boolean =
        cachedResponse.jalnoLio.any { it.id == deviceId }

    /**
     * Edits the cached object directly; for example, event 15 for device 7 sets that door's status
     * to 3, while a device id absent from jalnoLio returns false with nothing changed.
     */
    override fun doProcessMessage(message: SocketMessage.WebSocketMessage,
                                  cachedResponse: GetJalnoLioListResponse,
                                  extraDataForModelDelegates: Bundle): Boolean {
        // Get the door and update its status
        val garageDoor = cachedResponse.jalnoLio.firstOrNull { it.id == message.deviceId } ?: return false

        // The else branch returns from the whole function, so the status is left as it was for an
        // unexpected type.
        garageDoor.garageDoorStatus = when (message.eventType) {
            15 -> 3
            0 -> 2
            else -> {
                BaseLogger.w("Unexpected event type in " + GarageDoorMessageHandler::class.java.canonicalName)
                return false
            }
        }

        // True after any mapped assignment, even when the door already had that status.
        return true
    }

    /**
     * True when the polling manager currently holds this id in pollingGarageDoorIds.
     */
    override fun isPolling(deviceId: Int): Boolean {
        return (alarmApplication.uberPollingManager.pollingGarageDoorIds.contains(deviceId))
    }
}
