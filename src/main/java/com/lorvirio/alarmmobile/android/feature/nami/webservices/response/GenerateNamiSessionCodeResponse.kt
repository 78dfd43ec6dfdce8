/*
 * Holds the reply to a session code request, a nullable code and url plus an integer expiresIn,
 * read by Moshi through a generated adapter.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateNamiSessionCodeResponse(
    @Json(name = "code")
    var code: String?,
    @Json(name = "expiresIn")
    var expiresIn: Int,
    @Json(name = "url")
    var url: String?
) : BaseTeldeZoResponse()
