package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view

import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.ContinuousStreamingControlsLayoutBinding
import com.lorvirio.alarmmobile.android.util.UberPollingAnalyticsManager

/**
 * Set click listeners for specified TimelineScrubberControlsListener on all buttons in the TimelineScrubberControlsView.
 */
fun ContinuousStreamingControlsLayoutBinding.setControlsListeners(
    listener: TimelineScrubberControlsView.TimelineScrubberControlsListener,
) {
    timelineScrubberTab.setOnClickListener { listener.onTabClicked() }
    timelineScrubberCalendarSelectorButton.setOnClickListener { listener.onCalendarButtonClicked() }
    timelineScrubberPlaybackSpeedSelectorButton.setOnClickListener { listener.onPlaybackSpeedButtonClicked() }
    timelineScrubberPreviousClipButton.setOnClickListener { listener.onPreviousVideoClipButtonClicked() }
    timelineScrubberNextClipButton.setOnClickListener { listener.onNextVideoClipButtonClicked() }
    timelineScrubberGoLiveButton.setOnClickListener { listener.onGoLiveButtonClicked() }
    // The play/pause button sits inside a nested included binding, so the listener goes on the
    // inner button rather than on the wrapper view.
    timelineScrubberPlayPauseButtonView.timelineScrubberPlayPauseButton.setOnClickListener { listener.onPlayPauseButtonClicked() }
    timelineScrubberBackwardJumpButton.setOnClickListener { listener.onJumpBackwardClicked() }
    timelineScrubberForwardJumpButton.setOnClickListener { listener.onJumpForwardClicked() }
}

/**
 Shows or hides the playback type list view by setting its height. Fetches the dimension resource and uses it as the layout
 params height when shown, otherwise the height is 0.
 */
fun ContinuousStreamingControlsLayoutBinding.setupPlaybackTypeListView(
    showPlaybackTypes: Boolean,
) {
    // If the shared context or its resources are null, the height falls back to 0, so the list
    // stays collapsed even when asked to show.
    continuousPlaybackTypeListView.layoutParams.height = if (showPlaybackTypes) {
        UberPollingAnalyticsManager.context?.resources
            ?.getDimension(R.dimen.continuous_playback_types_bar_height)?.toInt() ?: 0
    } else {
        0
    }
    // Assigning the height on the existing layout params does not re-measure the view by itself;
    // this call applies the new height.
    continuousPlaybackTypeListView.requestLayout()

    // The divider follows the same flag, so it never shows above a collapsed list.
    timelineScrubberTabAndPlaybackTypeListDivider.isVisible = showPlaybackTypes
}
