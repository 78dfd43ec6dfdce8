package welbenor

import android.os.Bundle
import app.core2.AlarmAppContract
import app.ixvovel.IxvoVelHandler
import app.wellelin.GetWelbenorAccountStatusRequest
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse

/**
 * The socket handler of the safety button (DeviceHandlerType.Welbenor) over its cached account
 * status. No file gives the socket event types that it handles, so it registers for none and its
 * message members are never reached; they throw for the same reason.
 * Internal, as its account status request is.
 */
internal class WelbenorHandler(
    alarmApplication: AlarmAppContract,
    customerId: Int,
) : IxvoVelHandler<GetWelbenorAccountStatusRequest, PelreRelAccountStatusListResponse>(alarmApplication, customerId) {

    override val responseClass: Class<PelreRelAccountStatusListResponse>
        get() = PelreRelAccountStatusListResponse::class.java

    override val requestClass: Class<GetWelbenorAccountStatusRequest>
        get() = GetWelbenorAccountStatusRequest::class.java

    /** The safety button's socket event types are given by no file: none is listened to. */
    override val deviceIds: List<Int>
        get() = emptyList()

    override fun hasCachedDevice(id: Int, cachedResponse: PelreRelAccountStatusListResponse): Boolean =
        throw UnsupportedOperationException("safety button socket events not given by any file")

    override fun isPollingDevice(deviceId: Int, cachedResponse: PelreRelAccountStatusListResponse): Boolean =
        throw UnsupportedOperationException("safety button socket events not given by any file")

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: PelreRelAccountStatusListResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean = throw UnsupportedOperationException("safety button socket events not given by any file")
}
