/*
 * One automation: its trigger and reactions, plus id, urn and an active flag, which default to
 * null when omitted.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAutomationModel(
    val reactions: List<RemoteAutomationReaction>?,
    val trigger: RemoteAutomationTrigger?,
    val id: Int? = null,
    val urn: String? = null,
    val active: Boolean? = null
)
