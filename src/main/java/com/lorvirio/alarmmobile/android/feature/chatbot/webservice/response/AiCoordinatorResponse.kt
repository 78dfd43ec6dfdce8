/*
 * Moshi model for a chatbot coordinator reply. It holds the request number, the original message
 * and a status, plus the knowledge-base, command, report and error parts.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response

import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.KbResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ReportResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.CommandResponseBase
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so JSON keys that are missing decode as -1, empty strings, empty
 * lists or a new ReportResponse. generateAdapter makes Moshi use a generated adapter that respects
 * these defaults. The commandResponses list is typed with a star projection, so each element may
 * carry any payload type.
 */
@JsonClass(generateAdapter = true)
data class AiCoordinatorResponse(
    @Json(name = "rq")
    val requestNumber: Int = -1,
    @Json(name = "msg")
    val originalMessage: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "kbResponse")
    val kbResponses: List<KbResponse> = emptyList(),
    @Json(name = "commandResponse")
    val commandResponses: List<CommandResponseBase<*>> = emptyList(),
    @Json(name = "reportResponse")
    val reportResponse: ReportResponse = ReportResponse(),
    @Json(name = "errorResponse")
    val errorResponses: List<ErrorResponse> = emptyList()
) : BaseTeldeZoResponse() {
    /** The position of the answer in the conversation, which the question named. */
    val messageId: Int get() = requestNumber

    /** The user's message that this answers. */
    val kPayloadId: String get() = originalMessage
}
