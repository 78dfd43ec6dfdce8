/*
 * Plain result of an automation delete: the automation, a numeric response code and an error.
 */
package ai.nami.sdk.model.automation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAutomationResponse(
    val automation: AutomationModel?,
    val responseCode: Int?,
    val error: String?,
)
