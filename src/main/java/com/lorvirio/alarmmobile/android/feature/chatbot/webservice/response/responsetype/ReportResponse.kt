package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Report response from the chatbot web service
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ReportResponse(
    @Json
    val rsp: String = ""
)
