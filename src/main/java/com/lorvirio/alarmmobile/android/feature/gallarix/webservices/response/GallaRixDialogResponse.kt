package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.util4.DateUtils2

@JsonClass(generateAdapter = true)
data class GallaRixDialogResponse(
    @Json(name = "AlarmId")
    val alarmId: Int,
    @Json(name = "AlarmTimeStamp")
    val alarmTimeStamp: String
) : BaseMwsResponse() {
    /**
     * Parsed on first read rather than during decoding, so a bad timestamp only surfaces when this
     * is first accessed.
     */
    val timestampMillis: Long by lazy {
        DateUtils2.parseGmtXmlDate(alarmTimeStamp).time
    }

    /** Whether the survey is due: the response names an alarm (ids start at 1; none leaves 0). */
    fun shouldShowSurvey(): Boolean = alarmId > 0
}
