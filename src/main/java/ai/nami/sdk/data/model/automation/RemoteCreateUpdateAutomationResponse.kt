/*
 * Holds the reply to an automation create or update: the saved automation, error details, and any
 * colliding automation.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCreateUpdateAutomationResponse(
    val automation: RemoteAutomationModel?,
    @Json(name = "error_code")
    val errorType: String?,
    val error: String?,
    val collisions: RemoteAutomationModel?,
)
