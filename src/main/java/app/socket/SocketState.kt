package app.socket

/**
 * Stateless singletons; an exhaustive when over this class must cover all six.
 */
sealed class SocketState {
    object  Idle:SocketState()
    object  Opening:SocketState()
    object  Open:SocketState()
    object  Closing:SocketState()
    object  Closed : SocketState()
    object  Disconnected : SocketState()
}
