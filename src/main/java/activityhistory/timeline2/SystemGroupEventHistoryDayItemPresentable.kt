package activityhistory.timeline2

import java.util.Date

/**
 * A model that represents the contextual data for a day item which contains a header and a list of [SystemGroupTimeGroupItemPresentable] objects.
 * @param timeGroups The [timeGroups] that occurred at the system group.
 * @param date The date that the [timeGroups] occurred.
 * @param dateHeaderTitle The formatted date string of the [date].
 */
data class SystemGroupEventHistoryDayItemPresentable(val timeGroups: List<SystemGroupTimeGroupItemPresentable>, val date: Date, val dateHeaderTitle: String)
