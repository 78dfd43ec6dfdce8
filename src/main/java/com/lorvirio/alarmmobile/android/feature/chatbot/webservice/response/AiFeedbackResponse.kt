/*
 * Moshi model for the reply to rating a chatbot message. It carries the request number, a rating
 * flag and a status.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiFeedbackResponse(
    @Json(name = "rq")
    val rq: Int = -1,
    @Json(name = "rate")
    val rate: Boolean = false,
    @Json(name = "status")
    val status: String = ""
) : BaseTeldeZoResponse() {
    /** The position of the rated message in the conversation. */
    val messageId: Int get() = rq

    /**
     * True only when rate decoded as true. A missing rate key falls back to false, so it reads as
     * not positive.
     */
    val isPositive: Boolean get() = rate
}
