/*
 * Maps security system websocket events to arming states on the cached system list, updating the
 * arming state that matches the message's device id. It also copies the ew value and a clear flag
 * from the message's extra data into the extras bundle for model delegates. Polling status comes
 * from the shade repository's stale ids rather than from the cached list.
 */
package app.websocket.handlers

import android.os.Bundle
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import java.util.Date
import security.arming.SecurityPollType
import app.ambient.data2.SessionApi
import app.shades.ShadeRepository
import app.shades.ShadeRepositoryFacade
import app.ixvovel.IxvoVelHandler
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import util.Logger.logError
import app.util4.StringUtils

 class SecuritySystemHandler(appNetworkInterface: SessionApi,
                             customerId: Int,
                             multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                            private val uberPollingManager: ShadeRepository = ShadeRepositoryFacade()) : IxvoVelHandler<SecurityPollType, GetSecuritySystemListResponse>(appNetworkInterface, customerId, multiSystemAccessManager) {

    override val deviceIds: List<Int>
        get() = supportedEventTypes

    override val responseClass: Class<GetSecuritySystemListResponse>
        get() = GetSecuritySystemListResponse::class.java

    override val requestClass: Class<SecurityPollType>
        get() = SecurityPollType::class.java

    private val supportedEventTypes = listOf(8,
            10,
            9,
            113)

    override fun shouldUpdateFromMessage(message: WebSocketMessage, cachedResponse: GetSecuritySystemListResponse, extraDataForModelDelegates: Bundle): Boolean {
        val deviceId = message.deviceId
        val eventType = message.eventType

        // An unknown device returns false before the bundle is written.
        val securityState = cachedResponse.getArmingStateById(deviceId) ?: return false

        // The extra data is parsed as a query string
        val queryParams = StringUtils.parseQueryParams("?" + message.qStringForExtraData)
        extraDataForModelDelegates.putString("ew", queryParams["ew"])
        val clearProperty = queryParams["clear"]
        // The bundle flag is true for any non-empty clear value, so "clear=0" gives true here even
        // though options are cleared below only for exactly "1".
        extraDataForModelDelegates.putBoolean("clear", clearProperty != null && clearProperty.isNotEmpty())

        // The bundle was filled before this check, so an unexpected event type returns false with
        // ew and clear already written.
        securityState.status = when (eventType) {
            8 -> {
                if (queryParams.containsKey("clear")) {
                    if (queryParams["clear"] == "1") {
                        // A disarm with clear=1 empties the arming options and, if the response
                        // has a cynoRelInfo, stamps its triggerDate with the current time.
                        securityState.options.clear()
                        cachedResponse.cynoRelInfo?.triggerDate = Date()
                    }
                }
                ArmingState.DISARM
            }
            10 -> ArmingState.ARM_AWAY
            9 -> ArmingState.ARM_STAY
            113 -> ArmingState.ARM_NIGHT
            else -> {
                logError("Unexpected event type in ${SecuritySystemHandler::class.java.canonicalName}")
                return false
            }
        }

        return true
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        return cachedResponse.getArmingStateById(id) != null
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        cachedResponse ?: return false
        val stateId = cachedResponse.getArmingStateById(deviceId)?.id ?: return false

        return uberPollingManager.getStaleIds().contains(stateId)
    }

    companion object
}
