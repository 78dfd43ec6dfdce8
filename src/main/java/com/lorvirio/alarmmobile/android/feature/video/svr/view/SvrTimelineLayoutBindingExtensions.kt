package com.lorvirio.alarmmobile.android.feature.video.svr.view

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.SvrTimelineLayoutBinding
import com.lorvirio.alarmmobile.android.util.StringUtils
import java.util.Date

/**
 * Sets the enabled attribute of interactive views in the timeline views
 * @param enabled When true, the views are enabled; when false, they are disabled.
 */
internal fun SvrTimelineLayoutBinding.setEnabled(enabled: Boolean) {
    svrSeekbar.isEnabled = enabled
    seekbarBackgroundLayout.isEnabled = enabled
    svrTimelineLeftButton.isEnabled = enabled
    svrTimelineRightButton.isEnabled = enabled
}

/**
 * Update the timeline text with the specified date
 * @param date The date to display
 */
internal fun SvrTimelineLayoutBinding.setTimelineText(date: Date) {
    // The same formatter is used by setTimelineAccessibility, so the visible text and the spoken
    // description show the same date string.
    val formattedText = StringUtils.getBraleRioTimelineDateFormatted(root.context, date.time)

    svrTimelineText.text = formattedText
}

/**
 * Update the timeline content description with the specified date for accessibility purposes
 * @param date The date to display
 */
internal fun SvrTimelineLayoutBinding.setTimelineAccessibility(date: Date) {
    val formattedText = StringUtils.getBraleRioTimelineDateFormatted(root.context, date.time)
    // The resource string is a format pattern that takes the formatted date as its only argument.
    val contentDescription: String = root.context.getString(R.string.accessibility_svr_timeline).format(formattedText)
    svrSeekbar.contentDescription = contentDescription
}

/**
 * Change the button descriptions with the specified period type name for accessibility purposes.
 * This must be updated when the left and right buttons function to go to different timeline periods.
 */
internal fun SvrTimelineLayoutBinding.updateButtonsAccessibility(@StringRes periodNameId: Int) {
    val resources = root.context.resources
    val periodName = resources.getString(periodNameId)

    // Both arrow labels are built from the same period name, so one resource id relabels both
    // buttons at once.
    val periodBackLabel = resources.getString(R.string.accessibility_svr_back_arrow).format(periodName)
    val roundHourForwardLabel = resources.getString(R.string.accessibility_svr_forward_arrow).format(periodName)
    svrTimelineLeftButton.contentDescription = periodBackLabel
    svrTimelineRightButton.contentDescription = roundHourForwardLabel
}

/**
 * Update the state of the back button in the timer according to provided parameters
 * @param hasPrevious Specifies if the previous period has data
 * @param hasData When hasPrevious is true, this parameter specifies if the previous period has enough data to fill the timeline
 */
internal fun SvrTimelineLayoutBinding.updateLeftButton(hasPrevious: Boolean, hasData: Boolean) {
    // Enabled only when both flags are true; a previous period without enough data to fill the
    // timeline keeps the button disabled.
    svrTimelineLeftButton.isEnabled = hasPrevious && hasData
}

/**
 * Update the state of the forward button in the timer according to provided parameters
 * @param hasNext Specifies if the next period has data
 * @param hasData When hasNext is true, this parameter specifies if the next period has enough data to fill the timeline
 */
internal fun SvrTimelineLayoutBinding.updateRightButton(hasNext: Boolean, hasData: Boolean) {
    // Same rule as the left button: both hasNext and hasData must be true.
    svrTimelineRightButton.isEnabled = hasNext && hasData
}
