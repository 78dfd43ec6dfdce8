/*
 * Holds the alarm-assessment payload as mutable properties: event history items, a verbal
 * verification code and activity flags. Each property maps to a fixed JSON key and falls back to
 * an empty value when its key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmAssessmentInfo(
    @Json(name = "AlarmAssessmentEventHistoryItems")
    var eventHistoryItems: List<EventHistoryItem> = emptyList(),

    @Json(name = "AlarmAssessmentVerbalVerificationCode")
    var verbalVerificationCode: String = "",

    @Json(name = "ActivityFlags")
    var activityFlags: ActivityFlags = ActivityFlags()

)
