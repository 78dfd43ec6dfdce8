/*
 * Handles a websocket auth token response by restarting the shared socket manager with the
 * returned token, token version and endpoint.
 */
package nami.websocket

import app.teldezo.MwsResponseHandler
import app.mibelia.TellaDorCallbacks
import com.lorvirio.alarmmobile.android.websocket.webservice.response.GetWebsocketAuthTokenResponse
import teldezo.request.BaseSessionRequest
import socket.SocketManager

class WebsocketAuthTokenListener(
    modelRequestListenerDelegate: TellaDorCallbacks,
    request: BaseSessionRequest<GetWebsocketAuthTokenResponse>
) : MwsResponseHandler<GetWebsocketAuthTokenResponse>(
    modelRequestListenerDelegate,
    request
) {
    override fun onResponse(response: GetWebsocketAuthTokenResponse) {
        val socketManger = SocketManager.instance
        // Null fields are replaced with empty strings, so restart runs on every response, even one
        // that has no token or endpoint.
        socketManger.restart(
            response.authToken ?: "",
            response.authTokenVersion ?: "",
            response.endpoint ?: ""
        )
    }
}
