package app.eventhistory.model

/**
 * Represents a span of time that a bunch of events share.
 *
 * @property startTime time group start
 * @property endTime time group end
 * @property events events within these start and end times
 */
data class TimeGroupItemPresentable(
    val startTime: Long,
    val endTime: Long,
    val events: List<EventHistoryItemPresentable>,
)
