/*
 * Holds the location-sharing flag and unit id read from JSON, which default to false and -1 when a
 * key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmModeLocationSharingSettingsModel(
    @Json(name = "AllowDeviceLocationSharing")
    val allowDeviceLocationSharing: Boolean = false,

    @Json(name = "UnitId")
    val unitId: Int = -1
)
