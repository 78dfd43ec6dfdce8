/*
 * Applies shade web socket events to the matching shade in a cached GetShadesListResponse. Event
 * types 317 and -1 copy the message's numeric eventValue into shadeLevel or shadeState. Types 15
 * and 0 set shadeState to the fixed values 3 and 2. Polling status comes from the shade ids held
 * by the application's polling manager.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.shades.permissions.ShadesReadPermissionChecker
import shades2.GetShadesListRequest
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 *  Handles shade state and shade level messages that come in from the web socket
 *
 */
class ShadesMessageHandler(
    alarmApplication: AlarmApplication,
    customerId: Int,
    multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) : MessageHandler<GetShadesListRequest, GetShadesListResponse>(alarmApplication, customerId, multiSystemAccessManager) {

    override val requestClass = GetShadesListRequest::class.java
    override val permissionsChecker: PermissionsChecker = ShadesReadPermissionChecker ()
    override val cacheKey = GetShadesListResponse::class.java

    /**
     * A fresh request is built on each read, always with both boolean arguments false.
     */
    override val request: GetShadesListRequest get() {
        return GetShadesListRequest(customerId, false, false)
    }

    override fun isPolling(deviceId: Int): Boolean {
        return alarmApplication.uberPollingManager.pollingShadesIds.contains(deviceId)
    }

    override fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: GetShadesListResponse): Boolean {
        return cachedResponse.shades.any { it.id == deviceId }
    }

    override fun doProcessMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: GetShadesListResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        // A message for a shade id that is not in the cache returns false and changes nothing.
        val shade = cachedResponse.shades.firstOrNull { it.id == message.deviceId } ?: return false

        when (message.eventType) {
            317 -> {
                // Only a Double eventValue is accepted, so an Int or a String logs a warning and
                // returns false. The value is truncated toward zero, so 42.9 becomes level 42.
                if (message.eventValue !is Double) {
                    BaseLogger.w("Unable to convert eventValue ${message.eventValue} to an Int for shadeLevel")
                    return false
                }
                shade.shadeLevel = (message.eventValue as Double).toInt()
            }

            -1 -> {
                // Uses the same Double check as the level branch. The truncated value is stored as
                // the state directly, unlike types 15 and 0, which set fixed states.
                if (message.eventValue !is Double) {
                    BaseLogger.w("Unable to convert eventValue ${message.eventValue} to an Int for shadeState")
                    return false
                }
                shade.shadeState = (message.eventValue as Double).toInt()
            }

            15 -> {
                shade.shadeState = 3
            }

            0 -> {
                shade.shadeState = 2
            }
        }

        return true
    }

    /**
     * Matches the four branches of the when in doProcessMessage, so add any new type to both.
     */
    override val validEventTypes: List<Int> = listOf(15,
                            0,
                            317,
                            -1)
}
