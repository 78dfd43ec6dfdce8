/*
 * Wraps a map from string keys to ZoneMotionEventData, read from zone_motion_events and empty when
 * that key is absent.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneMotionHistory(
    @field:Json(name = "zone_motion_events") val zoneMotionEvents: Map<String, ZoneMotionEventData> = mapOf(),
)
