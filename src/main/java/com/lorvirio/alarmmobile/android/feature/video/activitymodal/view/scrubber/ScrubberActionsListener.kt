/*
 * Callbacks for scrubber events: a scroll as a Float position or a millisecond time, load
 * completion, and scale changes.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber

interface ScrubberActionsListener {
    fun onScrubberScrolled(scrubberPosition: Float)
    fun onScrubberScrolledToTime(millis: Long)
    fun onScrubberLoaded()
    fun onScrubberScaled(scaleFactor: Float)
}
