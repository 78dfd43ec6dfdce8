/*
 * Moshi model for the reply to a chatbot command. It carries the request number, a status,
 * response lines, an optional token status code and error details.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response

import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendCommandResponse(
    @Json(name = "rq")
    val requestNumber: Int = -1,
    val status: String = "",
    @Json(name = "rsp")
    val responseMessages: List<String> = emptyList(),
    val tokenStatusEnum: Int? = null,
    @Json(name = "errorResponse")
    val errorResponses: List<ErrorResponse> = emptyList(),
) : BaseTeldeZoResponse()
