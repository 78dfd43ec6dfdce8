/*
 * Declares a callback-based web socket connection: callers register nullable handlers for
 * connecting, close codes, errors, creation of the underlying OkHttp socket and incoming events,
 * and drive it with connect, disconnect and isConnected.
 */
package app.websocket

import app.socket.CloseCode
import okhttp3.WebSocket

/**
 * Wrapper around the underlying web socket library.
 */
interface WebSocketConnection {

    public fun onConnected(
        callback: (() -> Unit)?
    )

    public fun onClosed(
        callback: ((CloseCode) -> Unit)?
    )

    public fun connect()

    public fun onError(
        callback: ((Throwable) -> Unit)?
    )

    public fun disconnect()

    public fun onWebSocketCreated(
        callback: ((WebSocket) -> Unit)?
    )

    public val isConnected: Boolean

    public fun onEvent(
        callback: ((Any?) -> Unit)?
    )
}
