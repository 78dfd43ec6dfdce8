/*
 * Handles arming socket messages by requesting the rules arming state again instead of reading it
 * from the message. Each call to shouldUpdateFromMessage hands a request built once for
 * customerId, together with a CyvoLinRvmGate, to refreshCache. It then returns false, so the
 * cached response is not marked as changed by the message.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.permissions.gates.CyvoLinRvmGate
import app.ixvovel.IxvoVelHandler
import cyvolin.request.GetRulesArmingStateRequest
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetRulesArmingStateResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * Refreshes the rules arming state when an arming socket message arrives.
 */
class RulesArmingUpdater(
    alarmApplication: AlarmAppContract,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : IxvoVelHandler<GetRulesArmingStateRequest, GetRulesArmingStateResponse>(
    alarmApplication,
    customerId,
    multiSystemAccessManager,
) {
    override val deviceIds: List<Int> = listOf(
        608,
    )

    override val responseClass: Class<GetRulesArmingStateResponse> =
        GetRulesArmingStateResponse::class.java
    override val requestClass: Class<GetRulesArmingStateRequest> =
        GetRulesArmingStateRequest::class.java

    override fun shouldUpdateFromMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: GetRulesArmingStateResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        refreshCache(rulesArming, stateHolder)
        return false // the cached response is not changed from the message itself
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetRulesArmingStateResponse): Boolean {
        return false
    }

    /**
     * Returns true for any id, so this check never excludes a device; isPollingDevice likewise
     * returns false for every device.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: GetRulesArmingStateResponse): Boolean {
        return true
    }

    /**
     * Created once and reused, so every refresh sends the same request for the constructor's
     * customerId.
     */
    private val stateHolder = CyvoLinRvmGate()
    private val rulesArming =
        GetRulesArmingStateRequest(
            customerId,
        )
}
