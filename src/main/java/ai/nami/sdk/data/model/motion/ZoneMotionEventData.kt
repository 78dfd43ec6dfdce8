/*
 * Holds the motion_events and occupancy_events lists, each defaulting to empty when its key is
 * absent from the JSON.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneMotionEventData(
    @field:Json(name = "motion_events") val motionEvents: List<MotionEventData> = listOf(),
    @field:Json(name = "occupancy_events") val occupancyEvents: List<MotionEventData> = listOf(),
)
