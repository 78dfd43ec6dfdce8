package com.lorvirio.alarmmobile.core.websocket.message_handlers

import app.socket.Result2
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/** Handles the web socket messages of one message type. */
abstract class BaseMessageHandler(val messageType: Int) {
    abstract fun processMessage(message: SocketMessage): Result2<Any, Throwable>

    abstract fun onMessageFailure()
}
