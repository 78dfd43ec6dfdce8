/*
 * Moshi-read reply holding the DisarmTimes integer list; the list is non-null with no default, so
 * JSON without that key fails to parse.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPossibleDisarmTimesResponse(
    @Json(name = "DisarmTimes") val disarmTimes: List<Int>
) : BaseMwsResponse()
