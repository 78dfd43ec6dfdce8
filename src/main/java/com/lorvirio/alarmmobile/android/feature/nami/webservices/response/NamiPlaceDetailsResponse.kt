/*
 * Holds a place-details reply. Moshi reads the "zones" JSON array into zone objects with an
 * adapter made from the annotation.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NamiPlaceDetailsResponse(
    @Json(name = "zones") val zones: List<NamiZoneResponse>
) : BaseResponse()
