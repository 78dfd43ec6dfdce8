package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import app.multisystem.MultiSystemAccessManagerDelegate
import app.network.AlarmAppInterface
import app.ixvovel.IxvoVelHandler
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import security.arming.SecurityPollType

class SecuritySystemSocketHandler(
    appNetworkInterface: AlarmAppInterface,
    customerId: Int,
    multiSystemAccessManager: MultiSystemAccessManager = MultiSystemAccessManagerDelegate()
) : IxvoVelHandler<SecurityPollType, GetSecuritySystemListResponse>(appNetworkInterface, customerId, multiSystemAccessManager) {

    override fun getResponseClass(): Class<GetSecuritySystemListResponse> {
        return GetSecuritySystemListResponse::class.java
    }

    override fun getRequestClass(): Class<SecurityPollType> {
        return SecurityPollType::class.java
    }

    override fun getDeviceIds(): List<Int> {
        // This is the single event type this handler listens for.
        return listOf(398)
    }

    override fun isPolled(deviceId: Int, cachedResponse: GetSecuritySystemListResponse?): Boolean {
        return false
    }

    override fun hasDevice(id: Int, cachedResponse: GetSecuritySystemListResponse): Boolean {
        // A system counts as present only when the cached list has an arming state for that id.
        val system = cachedResponse.getArmingStateById(id)
        return system != null
    }

    override fun updateCachedResponse(message: SocketMessage.WebSocketMessage,
                                      cachedResponse: GetSecuritySystemListResponse,
                                      extraDataForModelDelegates: Bundle): Boolean {
        // The cached response is left unchanged. The event only flags a wrong user PIN to the
        // model delegates through the extra data, and it always reports success.
        extraDataForModelDelegates.putBoolean("EXTRA_IS_WRONG_USER_PIN", true)
        return true
    }

    companion object
}
