/*
 * Handles arming socket messages for one customer by requesting the customer arming state again
 * rather than reading it from the message. shouldUpdateFromMessage passes a request built once for
 * customerId, together with a CyvoLinRvmGate, to refreshCache, and then reports no change to the
 * cached response. Every id counts as cached and none counts as polling.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.permissions.gates.CyvoLinRvmGate
import app.ixvovel.IxvoVelHandler
import cyvolin.request.GetCustomerArmingStateRequest
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * Refreshes the customer arming state when an arming socket message arrives.
 */
class CustomerArmingUpdater(
    alarmApplication: AlarmAppContract,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : IxvoVelHandler<GetCustomerArmingStateRequest, GetCustomerArmingStateResponse>(
    alarmApplication,
    customerId,
    multiSystemAccessManager,
) {
    /**
     * The single value 608 is the one this handler lists; RulesArmingUpdater lists the same value.
     */
    override val deviceIds: List<Int> = listOf(
        608,
    )

    override val responseClass: Class<GetCustomerArmingStateResponse> =
        GetCustomerArmingStateResponse::class.java
    override val requestClass: Class<GetCustomerArmingStateRequest> =
        GetCustomerArmingStateRequest::class.java

    override fun shouldUpdateFromMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: GetCustomerArmingStateResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        // Fetch the arming state again instead of reading it from the message
        refreshCache(customerArming, stateHolder)
        return false // the cached response is not changed from the message itself
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetCustomerArmingStateResponse): Boolean {
        return false
    }

    /**
     * Returns true for any id, whatever the cached response holds, so this check never filters out
     * a device.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: GetCustomerArmingStateResponse): Boolean {
        return true
    }

    /**
     * Both fields are created once per handler and reused on every message, so each refresh sends
     * the same request for the constructor's customerId.
     */
    private val stateHolder = CyvoLinRvmGate()
    private val customerArming =
        GetCustomerArmingStateRequest(
            customerId,
        )
}
