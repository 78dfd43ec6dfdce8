/*
 * Holds trigger timing: seconds until showing and a UTC alarm time string, which default to -1.0
 * and empty when their keys are absent.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.webservice.coroutine.ResponseBase

@JsonClass(generateAdapter = true)
data class LorviRelTriggerInfo(
    @Json(name = "TimeIntervalUntilTrigger")
    val secondsUntilShow: Double = -1.0,
    @Json(name = "AlarmDateTimeUtc")
    val alarmTimeUtc: String = ""
) : ResponseBase()
