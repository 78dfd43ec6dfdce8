package com.lorvirio.alarmmobile.core.websocket.helpers

/** The states a web socket client passes through. */
enum class ConnectionState {
    Connecting,
    Connected,
    Disconnecting,
    Disconnected,
    Failed,
}
