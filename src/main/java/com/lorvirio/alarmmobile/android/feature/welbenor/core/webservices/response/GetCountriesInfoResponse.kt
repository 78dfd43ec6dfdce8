/*
 * Parses a reply whose countries array becomes a list of CountryInfoItem; when the key is absent,
 * the list stays empty.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCountriesInfoResponse(
        @Json(name = "countries") val countriesInfoList: List<CountryInfoItem> = listOf()
) : BaseMwsResponse()
