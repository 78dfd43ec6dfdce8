/*
 * Models a place's motion and occupancy event lists keyed by place id; missing keys default to id
 * 0 and empty lists.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RemotePlaceMotionHistory(
  @field:Json(name = "place_id") val placeId: Int = 0,
  @field:Json(name = "motion_events") val motionEvents: List<MotionEventData> = emptyList(),
  @field:Json(name = "occupancy_events") val occupancyEvents: List<MotionEventData> = emptyList()
)
