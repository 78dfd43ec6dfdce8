/*
 * A Moshi-generated adapter maps one country's JSON keys onto renamed properties; keys left out
 * keep the defaults: -1 for the id and empty strings for the rest.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.webservice.coroutine.ResponseBase

@JsonClass(generateAdapter = true)
data class CountryInfoItem(
        @Json(name = "id") val countryId: Int = -1,
        @Json(name = "name") val countryName: String = "",
        @Json(name = "code") var countryCode: String = "",
        @Json(name = "phonePrefix") val phonePrefix: String = ""
) : ResponseBase()
