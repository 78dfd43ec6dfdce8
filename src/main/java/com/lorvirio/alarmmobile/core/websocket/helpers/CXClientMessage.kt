/*
 * Holds the message model sent over the web socket. Each property maps to a capitalized JSON key,
 * and when a key is missing its Int property becomes -1 and its String property becomes null.
 */
package com.lorvirio.alarmmobile.core.websocket.helpers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object CXClientMessage {
    /**
     * Client event message sent over the web socket.
     */
    @JsonClass(generateAdapter = true)
    data class ClientEventMessage(
        @Json(name = "UnitId")
        val unitId: Int = -1,
        @Json(name = "DeviceId")
        val deviceId: Int = -1,
        @Json(name = "EventType")
        val eventType: Int = -1,
        @Json(name = "CorrelationId")
        val correlationId: String? = null,
        @Json(name = "MessageSource")
        val messageSource: Int = -1,
        @Json(name = "FeatureSource")
        val featureSource: Int = -1,
        @Json(name = "MessageData")
        val messageData: String? = null
    )
}
