/*
 * Describes one emergency contact as read from and written to JSON; keys missing from the payload
 * take the defaults below, and only id may be null.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelbenorEmergencyContact(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") var name: String = "",
    @Json(name = "number") var phoneNumber: String = "",
    @Json(name = "phoneNumberInternationalFormat") val phoneNumberInternationalFormat: String = "",
    @Json(name = "phoneNumberCountryId") val phoneNumberCountryId: Int = -1,
    @Json(name = "isPrimary") val isPrimary: Boolean = true
)
