/*
 * Closed set of socket events: text and binary messages, opening, closing with a CloseCode,
 * failure, and creation of the OkHttp WebSocket.
 */
package app.socket

import okio.ByteString as ByteMessage
import okhttp3.WebSocket

sealed class SocketEvent {
    data class OnStringMessage(val message:String):SocketEvent()
    data class OnByteMessage(val message:ByteMessage):SocketEvent()
    data class OnClosed(val reason: CloseCode):SocketEvent()
    object OnOpen:SocketEvent()
    /**
     * A failure carries both a CloseCode and the Throwable that caused it.
     */
    data class OnFailure(val reason:CloseCode,val throwable: Throwable):SocketEvent()
    data class OnWebSocketCreated(val webSocket: WebSocket):SocketEvent()
}
