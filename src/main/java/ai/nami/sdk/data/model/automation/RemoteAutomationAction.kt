/*
 * The action of a reaction: a mode and a type, both optional strings.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAutomationAction(
    val mode: String?,
    val type: String?
)
