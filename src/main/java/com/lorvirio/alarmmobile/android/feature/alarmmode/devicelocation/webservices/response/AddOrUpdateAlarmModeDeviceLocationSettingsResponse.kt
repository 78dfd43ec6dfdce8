package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeDeviceLocationSharingSettingsModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The device location sharing settings after an add or update.
 */
@JsonClass(generateAdapter = true)
data class AddOrUpdateAlarmModeDeviceLocationSettingsResponse(
    @Json(name = "Settings")
    val settings: AlarmModeDeviceLocationSharingSettingsModel = AlarmModeDeviceLocationSharingSettingsModel(enableLocationSharing = null)
) : BaseMwsResponse()
