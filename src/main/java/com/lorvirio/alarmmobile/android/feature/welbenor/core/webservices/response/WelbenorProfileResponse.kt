package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.alarm.model.DeviceStatus

/**
 * Absent keys take these defaults, so status falls back to DeviceStatus.NOT_SET.statusCode,
 * phoneNumberCountryId to -1 and emergencyContacts to an empty list.
 */
@JsonClass(generateAdapter = true)
data class WelbenorProfileResponse(
    @Json(name = "phoneNumber") val phoneNumber: String = "",
    @Json(name = "loginId") val loginId: Int = 0,
    @Json(name = "status") val status: Int = DeviceStatus.NOT_SET.statusCode,
    @Json(name = "firstName") val firstName: String = "",
    @Json(name = "lastName") val lastName: String = "",
    @Json(name = "pin") val pin: String = "",
    @Json(name = "deviceUid") val deviceUid: String = "",
    @Json(name = "phoneNumberInternationalFormat") val phoneNumberInternationalFormat: String = "",
    @Json(name = "phoneNumberCountryId") val phoneNumberCountryId: Int = -1,
    @Json(name = "emergencyContacts") var emergencyContacts: List<WelbenorEmergencyContact> = listOf()
)
