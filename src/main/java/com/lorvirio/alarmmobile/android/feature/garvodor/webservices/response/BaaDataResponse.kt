/*
 * Moshi-parsed graph data: a list of bar graph couplings and one circle graph card group, read
 * from capitalized JSON keys.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BarGraphCouplings
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so the generated adapter fails when either key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class BaaDataResponse(
    @Json(name = "BarGraphCouplingCollections") val barGraphCouplingCollection: List<BarGraphCouplings>,
    @Json(name = "CircleGraphCoupling") val circleGraphCoupling: BaaCardGroup
) : BaseMwsResponse()
