/*
 * Moshi payload for reading alarm mode settings, mapping the JSON keys Settings, Address and
 * SystemName onto these fields.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeLocationSharingSettingsModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, an absent key keeps its default here: a default-constructed settings
 * model or an empty string.
 */
@JsonClass(generateAdapter = true)
data class AlarmModeSettingsGetResponse(
    @Json(name = "Settings") val alarmModeLocationSharingSettingsModel: AlarmModeLocationSharingSettingsModel = AlarmModeLocationSharingSettingsModel(),
    @Json(name = "Address") val address: String = "",
    @Json(name = "SystemName") val systemName: String = "",
) : BaseResponse()
