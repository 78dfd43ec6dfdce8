/*
 * Carries a zone name, serialized as JSON field name, with a declared default.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneDataRequest(
    @field:Json(name = "name")
    val name: String = ""
)
