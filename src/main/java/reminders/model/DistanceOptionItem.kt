package reminders.model

import reminder.ReminderOption

/**
 * One postpone choice: a distance in the given unit (1 = kilometres, otherwise miles) and the
 * reminder preset it saves.
 */
data class DistanceOptionItem(
    val distance: Int,
    val unit: Int,
    val postponeReminderPresetId: ReminderOption
)
