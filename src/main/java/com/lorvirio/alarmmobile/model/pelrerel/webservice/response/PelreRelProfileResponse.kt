/*
 * Holds the profile payload exchanged as JSON, read and written by
 * PelreRelProfileResponseJsonAdapter in the same package. Every property has a default, so an
 * input that lacks a key still yields an instance.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import app.alarm.model.DeviceStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * phoneNumberCountryId defaults to -1, status defaults to DeviceStatus.NOT_SET.statusCode, and the
 * Kotlin property checkInSnoozeDuration is carried under the JSON key checkinSnoozeDuration.
 */
@JsonClass(generateAdapter = true)
data class PelreRelProfileResponse(
        @Json(name = "phoneNumber") val phoneNumber: String = "",
        @Json(name = "loginId") val loginId: Int = 0,
        @Json(name = "status") val status: Int = DeviceStatus.NOT_SET.statusCode,
        @Json(name = "firstName") val firstName: String = "",
        @Json(name = "lastName") val lastName: String = "",
        @Json(name = "pin") val pin: String = "",
        @Json(name = "deviceUid") var deviceUid: String = "",
        @Json(name = "phoneNumberInternationalFormat") var phoneNumberInternationalFormat: String = "",
        @Json(name = "phoneNumberCountryId") var phoneNumberCountryId: Int = -1,
        @Json(name = "emergencyContacts") var emergencyContacts: List<PelreRelEmergencyContact> = emptyList(),
        @Json(name = "checkinSnoozeDuration") val checkInSnoozeDuration: Int = 0
)
