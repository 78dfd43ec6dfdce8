/*
 * Parses a raw websocket payload into a WebSocketMessage with the shared Moshi instance. When
 * parsing fails it keeps an all-defaults message. The constructor does all the work, and callers
 * read the result through the synchronized message getter.
 */
package com.lorvirio.alarmmobile.core.websocket.helpers

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util4.Logger2

class SocketMessage(msg: Any?) {
    /**
     * Starts as the default message, with deviceId and eventType at -1 and the other fields null,
     * and is replaced only when parsing yields a non-null object.
     */
    var message: WebSocketMessage = WebSocketMessage()
        @Synchronized get
        private set

    private val parseError = Throwable("Couldn't parse message: $msg")

    init {
        try {

            // A non-String msg throws ClassCastException and malformed JSON throws a Moshi
            // exception; both are caught below and leave message at its default, while the JSON
            // literal null returns null here.
            val error = JSONParser.moshi.adapter(WebSocketMessage::class.java).fromJson(msg as String)

            // parseError is not an Exception, so it is not caught below and leaves the constructor
            message = error ?: throw parseError
        }
        catch (err: Exception) {
            Logger2.logErrorPii("Failed to parse websocket message. ${err.message}")
        }
    }

    @JsonClass(generateAdapter = true)
    data class WebSocketMessage(@Json(name = "DeviceId") val deviceId: Int = -1,
                                @Json(name = "EventType") val eventType: Int = -1,
                                @Json(name = "EventValue") val eventValue: Any? = null,
                                @Json(name = "NewState") val newState: Any? = null,
                                @Json(name = "Property") val property: Any? = null,
                                @Json(name = "PropertyValue") val propertyValue: Any? = null,
                                @Json(name = "QstringForExtraData") val qStringForExtraData: String? = null,
                                @Json(name = "EventDateUtc") val eventDateUtc: String? = null)
}
