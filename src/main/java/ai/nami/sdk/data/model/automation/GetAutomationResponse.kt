/*
 * Top-level automation response: a nullable automations list plus the integer read from JSON key
 * place_id.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAutomationResponse(
    val automations: List<RemoteAutomationModel>?,
    @Json(name = "place_id")
    val placeId: Int?
)
