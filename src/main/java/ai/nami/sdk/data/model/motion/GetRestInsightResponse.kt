/*
 * Carries the rest insights read from a JSON object's rest_insights key, null when the key is
 * absent.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRestInsightResponse(
    @Json(name = "rest_insights") val restInsights: List<RemoteRestInsight>? = null
)
