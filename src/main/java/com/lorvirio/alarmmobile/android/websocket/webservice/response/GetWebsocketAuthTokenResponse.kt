/*
 * Holds an auth token, its version and an endpoint, read from the JSON keys AuthToken,
 * AuthTokenVersion and EndPoint. Each field is nullable and stays null when its key is absent.
 */
package com.lorvirio.alarmmobile.android.websocket.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GetWebsocketAuthTokenResponse (
    @Json(name = "AuthToken") var authToken: String? = null,
    @Json(name = "AuthTokenVersion") var authTokenVersion: String? = null,
    @Json(name = "EndPoint") var endpoint: String? = null
) : BaseMwsResponse()
