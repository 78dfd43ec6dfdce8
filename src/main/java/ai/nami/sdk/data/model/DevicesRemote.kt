/*
 * JSON holder for an optional list of devices under the key devices.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicesRemote(
  @Json(name = "devices")
  val devices: List<DeviceRemote>?
)
