/*
 * JSON holder for an engine type and a sensitivity level, both optional.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngineConfigRemote(
  val type: String?,
  @Json(name = "sensitivity_level")
  val sensitivityLevel: Int?
)
