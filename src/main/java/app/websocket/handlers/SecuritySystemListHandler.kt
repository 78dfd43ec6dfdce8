/*
 * Triggers a refresh of the security system list when a websocket message arrives for one of the
 * event-type codes this handler registers. Each message marks the extra-data bundle with
 * EXTRA_IS_ACTIVE_ALARM set to true. Then, unless ActivityHistoryState reports that it is synced,
 * the handler sends a new poll request through refreshCache with a MobileWebServicesGrantCheck.
 * The class is open, and subclasses may override createRequest to change the request that is sent.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.permission6.MobileWebServicesGrantCheck
import app.response.dispatch.NetworkResponseCache
import app.ixvovel.IxvoVelHandler
import app.alarm.state.ActivityHistoryState
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import security.arming.SecurityPollType
import permissions6.PermissionCheck

open class SecuritySystemListHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    modelDelegatesUpdater: NetworkResponseCache<GetSecuritySystemListResponse> =
        NetworkResponseCache(appNetworkInterface)
) : IxvoVelHandler<SecurityPollType, GetSecuritySystemListResponse>(
    appNetworkInterface, customerId, multiSystemAccessManager, modelDelegatesUpdater
) {

    override val responseClass = GetSecuritySystemListResponse::class.java
    override val requestClass= SecurityPollType::class.java
    private val messageHandler: PermissionCheck = MobileWebServicesGrantCheck()

    // define all Event Types that should cause a poll event
    override val deviceIds: List<Int> = tempInsteadOfPoll()

    /**
     * Collects the codes in a set before converting it to a list, so a code listed twice appears
     * only once. deviceIds is assigned from this at construction, so the list is built once per
     * handler.
     */
    private fun tempInsteadOfPoll(): List<Int> {

        val eventTypes = mutableSetOf(1, 3, 17, 22, 24, 200, 201, 202, 238, 255)
        eventTypes.addAll(listOf(73, 203))

        return eventTypes.toList()
    }

    protected open fun createRequest(): SecurityPollType {
        return SecurityPollType(customerId, true, 2)
    }

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage, cachedResponse: GetSecuritySystemListResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        // Written before the sync check, so the bundle carries the flag even when the method
        // returns false.
        extraDataForModelDelegates.putBoolean("EXTRA_IS_ACTIVE_ALARM", true)

        // When synced, no request is sent and no update is reported.
        if (ActivityHistoryState.isSynced) return false
        refreshCache(createRequest(), messageHandler)
        return true
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        return true
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: GetSecuritySystemListResponse
    ): Boolean {
        return false
    }

    companion object
}
