/*
 * Handles security system socket messages against the cached security system list. A device counts
 * as cached when the list returns an arming state for its id, and no device is ever reported as
 * polling. Every message that reaches shouldUpdateFromMessage is accepted, and the extra data for
 * model delegates is marked with EXTRA_IS_WRONG_USER_PIN.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.ixvovel.IxvoVelHandler
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import security.arming.SecurityPollType

class SecuritySystemSocketHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : IxvoVelHandler<SecurityPollType, GetSecuritySystemListResponse>(appNetworkInterface, customerId, multiSystemAccessManager) {

    override val responseClass: Class<GetSecuritySystemListResponse> get() {
        return GetSecuritySystemListResponse::class.java
    }

    override val requestClass: Class<SecurityPollType> get() {
        return SecurityPollType::class.java
    }

    override val deviceIds: List<Int> get() {
        return listOf(398)
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        return false
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        val system = cachedResponse.getArmingStateById(id)
        return system != null
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage,
                                      cachedResponse: GetSecuritySystemListResponse,
                                      extraDataForModelDelegates: Bundle): Boolean {
        // The flag is set to true on each call whatever the message contains, and the cached
        // response itself is not changed.
        extraDataForModelDelegates.putBoolean("EXTRA_IS_WRONG_USER_PIN", true)
        return true
    }

    companion object
}
