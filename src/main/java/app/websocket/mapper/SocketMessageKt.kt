package app.websocket.mapper

import app.util2.parseQueryString
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage

/**
 * Parse qStringForExtraData into a map of query param strings as: Map<String, String>
 */
fun SocketMessage.WebSocketMessage.toMessageMap(): Map<String,String> {
    // A null query string is parsed as an empty one, so callers get a map rather than null.
    return (qStringForExtraData ?: "").parseQueryString()
}
