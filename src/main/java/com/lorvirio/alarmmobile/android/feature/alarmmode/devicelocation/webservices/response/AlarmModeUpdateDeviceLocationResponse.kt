package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

/**
 * The answer to a device location update; its callers read no fields of it.
 */
@JsonClass(generateAdapter = true)
class AlarmModeUpdateDeviceLocationResponse : BaseMwsResponse()
