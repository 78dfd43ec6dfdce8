/*
 * Models one device's location entry from JSON, keeping the raw integer codes for type, group and
 * status and exposing them as enum values through computed properties.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import devicelocation.DeviceType
import app.alarmmode.model.GroupEnum
import app.alarmmode.model.DeviceLocationStatus as StatusEnum

/**
 * Distance and status are nullable, and every other property must be present.
 */
@JsonClass(generateAdapter = true)
data class AlarmModeDeviceLocation(
    @Json(name = "DeviceUid")
    val deviceUid: String,
    @Json(name = "LastUpdateDateUtc")
    val locationUpdatedTS: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "DeviceType")
    val deviceTypeEnum: Int,
    @Json(name = "Distance")
    val distance: Double?,
    @Json(name = "Group")
    val groupEnum: Int,
    @Json(name = "Status")
    val statusEnum: Int?,
) {
    /**
     * Each getter converts the stored code on every access, and nothing is cached.
     */
    val deviceType: DeviceType
        get() = DeviceType.fromValue(deviceTypeEnum)

    val group: GroupEnum
        get() = GroupEnum.fromValue(groupEnum)

    /**
     * The nullable status code goes straight to fromValue, so fromValue receives null whenever the
     * JSON had no status.
     */
    val status: StatusEnum
        get() = StatusEnum.fromValue(statusEnum)
}
