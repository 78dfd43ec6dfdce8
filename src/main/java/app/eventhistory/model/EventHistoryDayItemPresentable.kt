package app.eventhistory.model

import java.util.Date

/**
 * Groups the event items of a specific date
 *
 * @property date date of the events
 * @property timeGroups Pieces of the timeline that groups these events
 * @property activityBar value for the activity bar, if any
 */
data class EventHistoryDayItemPresentable(val date: Date, val timeGroups: List<TimeGroupItemPresentable>, val activityBar: Int?)
