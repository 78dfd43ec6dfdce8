/*
 * Mutable issue record that holds the detection bounds as plain strings. The condition type
 * defaults to -1.
 */
package app.model

import alarm.icons.NotificationIcon

data class WaterIssueItem(
    var issueDescription: String = "",
    var detectedStart: String = "",
    var detectedEnd: String = "",
    var icon: NotificationIcon = NotificationIcon.NOT_SET,
    var troubleConditionType: Int = -1
)
