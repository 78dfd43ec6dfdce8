/*
 * Batch of RemoteDeviceCommand entries, with a Long sequence time sent under the key "seq_time".
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteDeviceCommands(
  @Json(name = "seq_time") val seqTime: Long,
  val commands: List<RemoteDeviceCommand>
)
