package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response

import app.alarm.model.ActivityStatus
import com.squareup.moshi.JsonClass

/**
 * Missing fields fall back to 0, "" and ActivityStatus.NOT_SET. The status stays a raw Int and is not
 * mapped to ActivityStatus here.
 */
@JsonClass(generateAdapter = true)
data class WelbenorAlarmResponse(
    internal val welbenorAlarmId: Int = 0,
    internal val alarmId: String = "",
    internal val status: Int = ActivityStatus.NOT_SET.statusCode,
) {

    fun getAlarmId() = alarmId

    fun getWelbenorAlarmId() = welbenorAlarmId

    fun getStatus() = status
}
