/*
 * Plain result of an automation create or update: the automation, error details and collisions.
 */
package ai.nami.sdk.model.automation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUpdateAutomationResponse(
    val automation: AutomationModel?,
    val errorType: String?,
    val error: String?,
    val collisions: AutomationModel?,
)
