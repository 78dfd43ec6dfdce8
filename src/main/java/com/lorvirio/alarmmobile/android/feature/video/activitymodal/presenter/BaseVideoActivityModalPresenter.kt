/*
 * Declares the user and lifecycle events a video activity modal view hands to its presenter, on
 * top of AlarmPresenter bound to BaseVideoActivityModalView with AlarmNoClient. Playback controls,
 * camera and date choice, and spinner state each arrive as a separate call.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoActivityModalView
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter

interface BaseVideoActivityModalPresenter : AlarmPresenter<BaseVideoActivityModalView, AlarmNoClient> {
    fun onSingleVideoTap(controlsVisible: Boolean)
    fun onSpinnerExpanded()
    fun onTroubleshootClicked()
    fun onDateButtonClicked()
    fun onPlaybackSpeedButtonClicked()
    fun onPlayButtonClick()
    fun onPauseButtonClick()
    fun onResumeButtonClick()
    fun onRewindVideo()
    fun onForwardVideo()
    fun onCloseButtonClicked()
    fun onReplayButtonClicked()
    fun onSpinnerCollapsed()
    fun onUserCameraSelected(selectedItem: String)
    fun onCreate(savedInstanceState: Bundle?)
    /**
     * The picked date and time arrive as a nullable Bundle, so implementations must cope with
     * null.
     */
    fun onDateAndTimeSelected(dateAndTime: Bundle?)
}
