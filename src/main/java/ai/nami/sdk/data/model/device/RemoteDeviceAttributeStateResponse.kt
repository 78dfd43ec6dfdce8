/*
 * Paged list of attribute states with total, per_page and a next_page_cursor; every field has a
 * default, so an empty JSON object parses.
 */
package ai.nami.sdk.data.model.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeviceAttributeStateResponse(
    @Json(name = "data") val data: List<RemoteDeviceAttributeState> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "per_page") val perPage: Int = 0,
    @Json(name = "next_page_cursor") val cursor: String? = null
)
