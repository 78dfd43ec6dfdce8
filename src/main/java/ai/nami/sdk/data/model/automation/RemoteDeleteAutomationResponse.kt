/*
 * Holds a delete reply: affected automation, numeric response code and error text, all nullable.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeleteAutomationResponse(
    val automation: RemoteAutomationModel?,
    val responseCode: Int?,
    val error: String?,
)
