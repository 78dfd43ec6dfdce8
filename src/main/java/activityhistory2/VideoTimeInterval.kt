package activityhistory2

/**
 * The span of a video timeline, from its start to its end in epoch milliseconds; the scrubber's name
 * for [ActivityHistoryVideoTimeInterval].
 */
typealias VideoTimeInterval = ActivityHistoryVideoTimeInterval
