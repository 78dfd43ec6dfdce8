/*
 * Describes a trigger by type, a list of day strings, an hour and a minute, all nullable.
 */
package ai.nami.sdk.model.automation

data class AutomationTrigger(
    val daysOfTheWeek: List<String>?,
    val hour: Int?,
    val minute: Int?,
    val type: String?,
)
