package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view

import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.databinding.TimelineScrubberLayoutBinding
import com.lorvirio.alarmmobile.android.util.StringUtils
import java.util.Date

/**
 * Set both the formatted start time of a streamed clip inside the TimelineScrubberControlsView and show it.
 *
 * @param startDate Start time of streamed clip.
 */
fun TimelineScrubberLayoutBinding.setStartDateAndShowIt(startDate: Date) = with(timelineScrubberClipStartDate) {
    // The text is set before the view is made visible, so it does not show earlier text.
    text = StringUtils.getHoursTimeFormatted(context, startDate.time, false)
    this.isVisible = true
}

/**
 * Set both the formatted end time of a streamed clip inside the TimelineScrubberControlsView and show it.
 *
 * @param endDate End time of streamed clip.
 */
fun TimelineScrubberLayoutBinding.setEndDateAndShowIt(endDate: Date) = with(timelineScrubberClipEndDate) {
    text = StringUtils.getHoursTimeFormatted(context, endDate.time, false)
    this.isVisible = true
}
