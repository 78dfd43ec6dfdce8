package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import status.NoonlightStatus

/**
 * Absent keys take these defaults, so status falls back to NoonlightStatus.NOT_SET.value,
 * phoneNumberCountryId to -1 and emergencyContacts to an empty list.
 */
@JsonClass(generateAdapter = true)
data class WelbenorProfileResponse(
    @Json(name = "phoneNumber") val phoneNumber: String = "",
    @Json(name = "loginId") val loginId: Int = 0,
    @Json(name = "status") val status: Int = NoonlightStatus.NOT_SET.value,
    @Json(name = "firstName") val firstName: String = "",
    @Json(name = "lastName") val lastName: String = "",
    @Json(name = "pin") val pin: String = "",
    @Json(name = "deviceUid") val deviceUid: String = "",
    @Json(name = "phoneNumberInternationalFormat") val phoneNumberInternationalFormat: String = "",
    @Json(name = "phoneNumberCountryId") val phoneNumberCountryId: Int = -1,
    @Json(name = "emergencyContacts") var emergencyContacts: List<WelbenorEmergencyContact> = listOf()
)
