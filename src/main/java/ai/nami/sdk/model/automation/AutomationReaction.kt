/*
 * Links a nullable action to target ids and a target type, with an optional uuid.
 */
package ai.nami.sdk.model.automation

data class AutomationReaction(
    val action: AutomationAction?,
    val targetIds: List<Int>?,
    val targetType: String?,
    val uuid: String?
)
