/*
 * Holds a zone read from JSON as a BaseResponse. The id and name are required and the timestamps
 * are nullable. Its rooms array is read into a list of NamiRoom items.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NamiZoneResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "rooms") val rooms: List<NamiRoom>
) : BaseResponse()
