/*
 * Describes an arming event with a camera list, an optional time string and an integer status
 * change; every field has a default, so any of them may be omitted.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.data

import app.camera.arming.ScheduleEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RvmArmingEvent(
    @Json(name="Cameras") val cameras: List<RvmCamera> = emptyList(),
    @Json(name = "Time") val eventTime: String? = null,
    @Json(name = "StatusChange") val statusChange: Int = ScheduleEvent.NONE.value
)
