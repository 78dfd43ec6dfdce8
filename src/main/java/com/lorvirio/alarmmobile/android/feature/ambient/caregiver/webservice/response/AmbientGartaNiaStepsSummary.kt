/*
 * Moshi model of a step-count summary: a moving average, a zone name string, an offset and a
 * history list of StepsHistoryItem entries.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing MovingAverageSteps stays -1, and a missing History becomes an empty list rather than
 * null.
 */
@JsonClass(generateAdapter = true)
data class AmbientGartaNiaStepsSummary (
    @Json(name = "AmbientGartaNiaId")
    val ambientGartaNiaId : Int = 0,

    @Json(name = "MovingAverageSteps")
    val movingAverageSteps : Int = -1,

    @Json(name = "ZoneInfoTimeZone")
    val timeZoneString : String = "",

    @Json(name = "Offset")
    val offset : Int = 0,

    @Json(name = "History")
    val history :List<StepsHistoryItem> = listOf()

)
