/*
 * Receives timeline updates: resets, the time amount, the scrolled time as text and a millisecond
 * time.
 */
package app.video.playback

internal interface TimelineListener {
    fun onTimelineReset()
    fun onTimeAmountChanged(timeAmount: Long)
    fun onScrolledTimeChanged(scrolledTime: String)
    fun onTimeMillisChanged(timeMillis: Long)
}
