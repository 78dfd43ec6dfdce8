/*
 * Holds an automation's trigger and reactions; Moshi builds its JSON adapter, and id, urn and
 * active default to null when omitted.
 */
package ai.nami.sdk.model.automation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomationModel(
    val reactions: List<AutomationReaction>?,
    val trigger: AutomationTrigger?,
    val id: Int? = null,
    val urn: String? = null,
    val active: Boolean? = null
)
