/*
 * Holds a time zone reply that Moshi parses from the TimeZones key; the list is empty when the key
 * is absent.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSystemGroupTimeZonesResponse(
    @Json(name = "TimeZones")
    val timeZones: List<String> = emptyList()
) : BaseMwsResponse()
