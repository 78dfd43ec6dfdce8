/*
 * Models a device rest period: a required device id with optional end and start timestamps.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RemoteRestEvent(
  @Json(name = "device") val device: Long,
  @Json(name = "ended_at") val endedAt: String? = null,
  @Json(name = "started_at") val startedAt: String? = null
)
