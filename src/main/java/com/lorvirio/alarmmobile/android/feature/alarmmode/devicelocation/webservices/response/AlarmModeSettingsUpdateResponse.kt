/*
 * Moshi payload returned by a settings update; it carries only the Settings object, which defaults
 * to a default-constructed model when absent and, being var, can be reassigned after parsing.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeLocationSharingSettingsModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmModeSettingsUpdateResponse(
    @Json(name = "Settings") var alarmModeLocationSharingSettingsModel: AlarmModeLocationSharingSettingsModel = AlarmModeLocationSharingSettingsModel()
) : BaseResponse()
