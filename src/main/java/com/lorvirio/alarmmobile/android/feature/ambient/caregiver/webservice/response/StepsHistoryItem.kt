package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an item within a steps history
 */
@JsonClass(generateAdapter = true)
data class StepsHistoryItem(
    /** Date of the steps as a string representation */
    @Json(name = "StepsDate")
    val stepsDateString: String = "",

    /** Week day of the steps */
    @Json(name = "WeekDay")
    val weekDay: String = "",

    /** Number of steps shown in this item */
    @Json(name = "NoOfSteps")
    val steps: Int = -1,
)
