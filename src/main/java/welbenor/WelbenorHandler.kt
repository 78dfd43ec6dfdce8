package welbenor

import android.os.Bundle
import app.core2.AlarmAppContract
import app.ixvovel.IxvoVelHandler
import app.wellelin.GetWelbenorAccountStatusRequest
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse

/**
 * The socket handler of the safety button (DeviceHandlerType.Welbenor) over its cached account
 * status. It registers for no socket event type (none is named for the safety button), so a
 * message reaches it only as one about a cached safety button, and leaves the cached status as
 * it is.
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
        cachedResponse.items.any { it.deviceId == id }

    /** No command of the safety button is polled. */
    override fun isPollingDevice(deviceId: Int, cachedResponse: PelreRelAccountStatusListResponse): Boolean = false

    /** The cached status is not patched in place by a message. */
    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: PelreRelAccountStatusListResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean = false
}
