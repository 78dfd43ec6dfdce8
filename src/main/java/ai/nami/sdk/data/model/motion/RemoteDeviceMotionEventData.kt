/*
 * Holds a device motion event with a detection flag, a health string, a started_at time and uid
 * and uuid identifiers, all nullable.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviceMotionEventData(
    val detection: Boolean? = null,
    val health: String? = null,
    @Json(name = "started_at") val startedAt: String? = null,
    val uid: String? = null,
    val uuid: String? = null
)
