/*
 * Carries the rest events read from a JSON object's rest_events key; the list stays null when the
 * key is missing.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRestHistoryResponse(
    @Json(name = "rest_events") val restEvents: List<RemoteRestEvent>? = null,
)
