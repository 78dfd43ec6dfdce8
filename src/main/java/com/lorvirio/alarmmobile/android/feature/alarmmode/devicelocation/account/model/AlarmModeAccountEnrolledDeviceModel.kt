package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A device enrolled in alarm-mode location sharing, as the account settings list it. The JSON
 * names are not in the tree and follow the properties' names.
 */
@JsonClass(generateAdapter = true)
data class AlarmModeAccountEnrolledDeviceModel(
    @Json(name = "EnrolledDeviceId")
    val enrolledDeviceId: Int = 0,
    @Json(name = "EnrolledDeviceName")
    val enrolledDeviceName: String = "",
    @Json(name = "DeviceType")
    val deviceType: Int = 0
)
