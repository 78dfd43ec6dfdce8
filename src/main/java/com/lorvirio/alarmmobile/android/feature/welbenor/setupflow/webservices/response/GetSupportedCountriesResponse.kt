/*
 * Web service response whose `countries` JSON field, read through a generated Moshi adapter, fills
 * the country list, which stays empty when the field is absent.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSupportedCountriesResponse(

    @Json(name = "countries")
    val countriesInfoList: List<CountryInfoItem> = emptyList()

) : PelreRelResponse()
