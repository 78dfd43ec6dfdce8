/*
 * Describes the JSON body returned after a settings update, which holds only the "Settings"
 * object.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeLocationSharingSettingsModel as AlarmModeAccountLocationSharingSettingsModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property is a var with a default, so a missing key yields a newly built model, and callers
 * may replace the model after parsing.
 */
@JsonClass(generateAdapter = true)
data class AlarmModeSettingsUpdateResponse(
    @Json(name = "Settings")
    var alarmModeAccountLocationSharingSettingsModel: AlarmModeAccountLocationSharingSettingsModel = AlarmModeAccountLocationSharingSettingsModel()
): BaseMwsResponse()
