/*
 * Describes the JSON body of a settings fetch, which Moshi's generated adapter maps from
 * capitalized keys such as "Settings", "Address" and "EnrolledDevices" onto these properties.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.model.AlarmModeAccountEnrolledDeviceModel
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeLocationSharingSettingsModel as AlarmModeAccountLocationSharingSettingsModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a key missing from the JSON gives an empty string, an empty
 * list, false or a newly built settings model instead of a parse failure.
 */
@JsonClass(generateAdapter = true)
data class AlarmModeSettingsGetResponse(
    @Json(name = "Settings")
    val alarmModeAccountLocationSharingSettingsModel: AlarmModeAccountLocationSharingSettingsModel = AlarmModeAccountLocationSharingSettingsModel(),
    @Json(name = "Address")
    val address: String = "",
    @Json(name = "SystemName")
    val systemName: String = "",
    @Json(name = "EnrolledDevices")
    val enrolledDevices: List<AlarmModeAccountEnrolledDeviceModel> = listOf(),
    @Json(name = "HomeFenceHasLowGeoAccuracy")
    val homeFenceHasLowGeoAccuracy: Boolean = false
) : BaseMwsResponse()
