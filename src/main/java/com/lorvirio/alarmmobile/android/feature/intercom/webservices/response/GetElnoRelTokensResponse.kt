/*
 * Holds the tokens read from the JSON keys AccessToken and RefreshToken; both are non-null, so
 * Moshi rejects a body missing either.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetElnoRelTokensResponse(
    @Json(name = "AccessToken")
    val accessToken: String,
    @Json(name = "RefreshToken")
    val refreshToken: String
) : BaseMwsResponse()
