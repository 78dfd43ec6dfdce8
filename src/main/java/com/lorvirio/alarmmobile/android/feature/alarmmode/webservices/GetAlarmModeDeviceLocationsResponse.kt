/*
 * Holds the home location, the per-device locations, a count of devices at home and two flags from
 * a device-locations response, with a default for every absent key. The distance unit and summary
 * state arrive as integer codes and are stored raw. The two computed properties turn those codes
 * into enums when they are read.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeDeviceLocation
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.HomeLocation
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import devicestate.DeviceSummaryState
import app.model3.DistanceUnit

/**
 * Model for deserialization of the JSON response with the alarm mode device locations.
 */
@JsonClass(generateAdapter = true)
data class GetAlarmModeDeviceLocationsResponse(
    @Json(name = "HomeLocation")
    val homeLocation: HomeLocation = HomeLocation(),
    @Json(name = "Devices")
    val alarmModeDeviceLocations: List<AlarmModeDeviceLocation> = listOf(),
    @Json(name = "DistanceUnit")
    val distanceUnit: Int = 0,
    @Json(name = "NumOfDevicesAtHome")
    val numOfDevicesAtHome: Int = 0,
    @Json(name = "DeviceSummaryState")
    val deviceSummaryStateEnum: Int = 0,
    @Json(name = "HomeFenceHasLowGeoAccuracy")
    val homeFenceHasLowGeoAccuracy: Boolean = false,
    @Json(name = "AllowDeviceLocationSharing")
    val allowDeviceLocationSharing: Boolean = true
) : BaseMwsResponse() {

    /**
     * Recomputed through DistanceUnit.fromValue on each read, so an absent key yields whatever
     * that function returns for code 0.
     */
    val distanceUnitEnum: DistanceUnit
        get() = DistanceUnit.fromValue(distanceUnit)

    /**
     * Same on-demand conversion, here for the raw DeviceSummaryState code.
     */
    val deviceSummaryState: DeviceSummaryState
        get() = DeviceSummaryState.fromValue(deviceSummaryStateEnum)
}
