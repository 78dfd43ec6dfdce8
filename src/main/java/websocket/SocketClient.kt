package websocket

import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import rx.subjects.PublishSubject

/**
 * The real-time socket that socket.SocketManager drives: it connects and disconnects, follows the
 * app's foreground state, and publishes each message it receives.
 */
interface SocketClient {
    val messagePublisher: PublishSubject<SocketMessage>

    fun connect(isReconnect: Boolean = false)

    /**
     * With shouldStopService the socket also stops following the app's foreground state.
     */
    fun disconnect(shouldStopService: Boolean = false)

    fun onAppStateChanged(shouldStop: Boolean)
}
