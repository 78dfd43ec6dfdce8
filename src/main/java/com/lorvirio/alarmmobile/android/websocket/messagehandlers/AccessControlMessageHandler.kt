/*
 * Supplies MessageHandler with what it needs for the readers list: the GetReadersListResponse
 * cache key, the request type, a read permission checker and the accepted event types 90 and 91.
 * It also provides the device lookups. doProcessMessage finds the reader whose id matches the
 * message's device id and overwrites its position field inside the cached response object, without
 * fetching anything new. Polling status comes from the application's polling manager.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlReadPermissionChecker
import telrevo.request.ReaderPollType as ReadersListRequest
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * Handles the messages for Access Control.
 *
 * Updates the status of the matching reader in the cached GetReadersListResponse.
 */
class AccessControlMessageHandler(alarmApplication: AlarmApplication, customerId: Int,
                                  multiSystemAccessManager: IMultiSystemAccessManager =
                                          MultiSystemAccessManager())
    : MessageHandler<ReadersListRequest, GetReadersListResponse>(alarmApplication, customerId,
        multiSystemAccessManager) {

    override val cacheKey = GetReadersListResponse::class.java
    override val requestClass = ReadersListRequest::class.java
    override val permissionsChecker = AccessControlReadPermissionChecker()
    /**
     * These are the only two values that the when block in doProcessMessage maps; any other value
     * reaching it goes to the logging branch.
     */
    override val validEventTypes = listOf(
            91,
            90
    )

    /**
     * A new request is built on every read, using this handler's customerId.
     */
    override val request: ReadersListRequest
        get() = ReadersListRequest(customerId)

    /**
     * An empty readers list gives false. Ids are compared by value against every reader until the
     * first match.
     */
    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetReadersListResponse): Boolean {
        return cachedResponse.readers
                .any { deviceId == it.id }
    }

    override fun doProcessMessage(message: SocketMessage.WebSocketMessage, cachedResponse: GetReadersListResponse,
                                  extraDataForModelDelegates: Bundle): Boolean {
        // If no reader has the message's device id, nothing is changed and false is returned.
        val reader = cachedResponse.readers.find { message.deviceId == it.id } ?:
                return false

        // Map the event type to the reader's new status
        when (message.eventType) {
            // For example, event 90 for reader id 7 sets that reader's position to 3, while event
            // 91 sets it to 2. The mutation is visible to every holder of the cached response.
            90 -> reader.position = 3
            91 -> reader.position = 2
            else -> {
                BaseLogger.w("Unexpected event type in ${AccessControlMessageHandler::class.java.canonicalName}")

                return false
            }
        }

        // True is returned only after one of the two position assignments has run.
        return true

    }

    override fun isPolling(deviceId: Int): Boolean {
        // The id is checked against the polling manager's set of reader ids, so a reader is
        // polling only if its id is in that collection.
        return alarmApplication.uberPollingManager.pollingReaderIds.contains(deviceId)
    }
}
