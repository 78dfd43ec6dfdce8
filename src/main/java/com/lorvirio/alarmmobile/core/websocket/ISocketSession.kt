/*
 * Declares a socket session contract: callers set the nullable callbacks for connect, disconnect,
 * message and error events, then drive the session with connect, disconnect and isConnected.
 */
package com.lorvirio.alarmmobile.core.websocket

import app.socket.CloseCode as Reason

public interface ISocketSession
{
    public var onConnected: (() -> Unit)?

    public var onDisconnected: ((Reason) -> Unit)?

    public var onOnMessageReceived: ((message: Any) -> Unit)?

    public var onOnConnectionError: ((Throwable) -> Unit)?

    public fun connect()

    public fun disconnect()

    public fun isConnected(): Boolean
}
