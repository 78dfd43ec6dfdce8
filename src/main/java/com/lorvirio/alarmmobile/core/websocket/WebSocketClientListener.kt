package com.lorvirio.alarmmobile.core.websocket

/** Told by the web socket client when it connected again after a disconnection. */
interface WebSocketClientListener {
    fun onWebSocketReconnected()
}
