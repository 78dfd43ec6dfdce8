/*
 * Wraps one required integer that is sent as the JSON field sensitivity_level.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePlaceSensitivityLevelRequest(
    @field:Json(name = "sensitivity_level") val sensitivityLevel: Int,
)
