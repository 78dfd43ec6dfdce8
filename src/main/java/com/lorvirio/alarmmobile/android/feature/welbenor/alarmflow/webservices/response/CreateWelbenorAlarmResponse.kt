package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.WelbenorResponse
import com.squareup.moshi.JsonClass

/**
 * If the JSON has no welbenorAlarm field, an empty WelbenorAlarmResponse with default values is
 * used, so the getter never returns null.
 */
@JsonClass(generateAdapter = true)
class CreateWelbenorAlarmResponse(internal var welbenorAlarm: WelbenorAlarmResponse = WelbenorAlarmResponse()) :
    WelbenorResponse() {

    fun getWelbenorAlarm() = welbenorAlarm
}
