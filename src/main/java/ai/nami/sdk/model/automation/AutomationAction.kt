/*
 * Carries the nullable mode and type strings of an automation action.
 */
package ai.nami.sdk.model.automation

data class AutomationAction(
    val mode: String?,
    val type: String?,
)
