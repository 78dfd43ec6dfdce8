/*
 * Applies gate socket events to a cached GetGatesListResponse by rewriting the matching gate's
 * gateStatus in place. The handler accepts event types 15 and 0 and uses
 * GatesReadPermissionChecker. Both the cache check and the update find the gate through
 * getGateById. doProcessMessage maps type 15 to status 3 and type 0 to status 2, and returns false
 * when the gate is not found or the type is not mapped. isPolling checks the polling manager's
 * gate id set.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.gates.permission.GatesReadPermissionChecker
import gates.request.GetGatesListRequest
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * This class is responsible for processing gate device messages, determining whether or not the message is valid, and
 * updating the status of the given cached gate if it is valid.
 */
class GateMessageHandler(alarmApplication: AlarmApplication,
                         customerId: Int,
                         multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager())
    : MessageHandler<GetGatesListRequest, GetGatesListResponse>(alarmApplication, customerId,
        multiSystemAccessManager) {
    override val cacheKey = GetGatesListResponse::class.java
    override val requestClass = GetGatesListRequest::class.java
    override val permissionsChecker: PermissionsChecker = GatesReadPermissionChecker()

    /**
     * A new request carrying customerId is built on each access.
     */
    override val request: GetGatesListRequest
        get() = GetGatesListRequest(customerId)

    /**
     * These are the only two types that the when in doProcessMessage maps; any other type reaches
     * its else branch.
     */
    override val validEventTypes: List<Int> = listOf(15, 0)

    /**
     * @see [MessageHandler.hasCachedDeviceWithId]
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetGatesListResponse): Boolean =
            cachedResponse.getGateById(deviceId) != null

    /**
     * Edits the cached gate directly; for example, event 0 for a cached gate sets its gateStatus
     * to 2 and returns true.
     */
    override fun doProcessMessage(message: SocketMessage.WebSocketMessage,
                                  cachedResponse: GetGatesListResponse,
                                  extraDataForModelDelegates: Bundle): Boolean {
        // Get the gate and update its status
        val gate = cachedResponse.getGateById(message.deviceId) ?: return false
        // The else branch returns false from the function before any assignment, so the gate keeps
        // its old status.
        gate.gateStatus = when (message.eventType) {
            15 -> 3
            0 -> 2
            else -> {
                BaseLogger.w("Unexpected event type in " + GateMessageHandler::class.java.canonicalName)
                return false
            }
        }

        // True after any mapped assignment, even when the gate already had that status.
        return true
    }

    /**
     * True when the polling manager currently holds this id in pollingGateIds.
     */
    override fun isPolling(deviceId: Int): Boolean =
            (alarmApplication.uberPollingManager.pollingGateIds.contains(deviceId))
}
