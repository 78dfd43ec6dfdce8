package app.websocket

import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import rx.subjects.PublishSubject

/**
 * What the socket's owner calls on it; [WebSocketManager] is the implementation.
 */
interface SocketManager {
    var messagePublisher: PublishSubject<SocketMessage>

    /** A reconnect also tells the listener, which rebuilds its message pipeline. */
    fun connect(isReconnect: Boolean = false)

    /** Only with [shouldStopService] is the app lifecycle no longer followed. */
    fun disconnect(shouldStopService: Boolean = false)

    /** [shouldStop]: the socket is dropped once the app stays in the background. */
    fun onAppStateChanged(shouldStop: Boolean)
}
