/*
 * Models location-sharing settings from JSON and converts the stored integer granularity to
 * LocationGranularity on each read.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.alarmmode.settings.LocationGranularity

/**
 * enableLocationSharing is nullable with no default, while the other two fall back to true and 0.
 */
@JsonClass(generateAdapter = true)
data class AlarmModeDeviceLocationSharingSettingsModel(
    @Json(name = "EnabledForAccount")
    var enabledForAccount: Boolean = true,
    @Json(name = "EnableLocationSharing")
    var enableLocationSharing: Boolean?,
    @Json(name = "LocationGranularity")
    var locationGranularity: Int = 0,
) {
    val granularity: LocationGranularity
        get() = LocationGranularity.fromValue(locationGranularity)
}
