package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * zalnoZaFound has no default, so JSON without "ZalnoZaFound" fails to parse.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class DeleteZalnoZaResponse(
    @Json(name = "ZalnoZaFound")
    val zalnoZaFound: Boolean,
) : BaseCommandResponse()
