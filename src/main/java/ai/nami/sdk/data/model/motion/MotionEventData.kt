/*
 * Describes one motion event: its identifier, start and end times as strings from started_at and
 * ended_at, a detection flag and a health string, each null unless given.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MotionEventData(
    val uuid: String? = null,
    @field:Json(name = "started_at") val start: String? = null,
    @field:Json(name = "ended_at") val end: String? = null,
    val detection: Boolean? = null,
    val health: String? = null
)
