/*
 * Receives notice that the manager has started a reconnect.
 */
package app.websocket

interface SocketListener {
    fun onReconnect()
}
