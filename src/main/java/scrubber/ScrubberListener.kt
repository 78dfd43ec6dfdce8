/*
 * Callbacks a scrubber uses to report scrolled time, span selection, time changes and dismissal.
 */
package scrubber

import activityhistory2.VideoTimeInterval

interface ScrubberListener {
    fun onScrolledTimeChanged(scrolledTime: String?)
    fun onDismiss4()
    fun onSpanSelected(timelineSpan: VideoTimeInterval)
    fun onTimeChanged(timeMillis: Long)
    fun onTimeAmountChanged(timeAmount: Long)
}
