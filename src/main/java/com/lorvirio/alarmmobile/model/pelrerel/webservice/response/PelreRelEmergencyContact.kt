/*
 * Holds one emergency contact as read from JSON, with a default for every property so any key may
 * be absent.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names fix the keys, with number mapping to phoneNumber, and generateAdapter pairs the
 * class with PelreRelEmergencyContactJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PelreRelEmergencyContact(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") var name: String = "",
    @Json(name = "number") var phoneNumber: String = "",
    @Json(name = "phoneNumberInternationalFormat") val phoneNumberInternationalFormat: String = "",
    @Json(name = "phoneNumberCountryId") val phoneNumberCountryId: Int = -1,
    @Json(name = "isPrimary") val isPrimary: Boolean = true
)
