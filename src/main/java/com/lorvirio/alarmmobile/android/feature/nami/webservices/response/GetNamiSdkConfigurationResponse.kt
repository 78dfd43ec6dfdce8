/*
 * Holds the SDK configuration reply, whose country code, client id and base url each fall back to
 * an empty string when the JSON omits them.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetNamiSdkConfigurationResponse(
    @Json(name = "countryCode")
    var countryCode: String = "",
    @Json(name = "clientId")
    var clientId: String = "",
    @Json(name = "baseUrl")
    var baseUrl: String = ""
) : BaseTeldeZoResponse()
