package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response

import alarmstatus.AlarmStatus
import com.squareup.moshi.JsonClass

/**
 * Missing fields fall back to 0, "" and AlarmStatus.NOT_SET. The status stays a raw Int and is not
 * mapped to AlarmStatus here.
 */
@JsonClass(generateAdapter = true)
data class WelbenorAlarmResponse(
    private val welbenorAlarmId: Int = 0,
    private val alarmId: String = "",
    private val status: Int = AlarmStatus.NOT_SET.value,
) {

    fun getAlarmId() = alarmId

    fun getWelbenorAlarmId() = welbenorAlarmId

    fun getStatus() = status
}
