package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAlarmResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * A data class, so equality compares welbenorAlarm. An absent JSON field falls back to the
 * default alarm.
 */
@JsonClass(generateAdapter = true)
data class UpdateWelbenorAlarmLocationResponse(val welbenorAlarm: PelreRelAlarmResponse = PelreRelAlarmResponse()) :
    PelreRelResponse()
