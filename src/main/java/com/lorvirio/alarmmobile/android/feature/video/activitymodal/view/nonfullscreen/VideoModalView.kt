/*
 * Declares what a presenter can ask of the non-fullscreen video modal beyond BaseVideoModalView:
 * loading timeline data, moving the timeline, and reporting player and playback state changes.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalView
import video.controls.ActivityButtonState
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2
import java.util.Date

interface VideoModalView: BaseVideoModalView {
    fun setArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>)
    fun hideLoading()
    fun onPlayerReady()
    fun setVideoDevice(videoDeviceId: Int)
    fun onPlaybackEnded()
    fun onDateSelected(selectedDate: Date)
    fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties)
    fun scrollTimelineTo(timeMillis: Long)
    fun refresh()
    fun showControls()
    fun setStreamProperties(streamProperties: StreamSource2)
    fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>)
    /**
     * In the root fragment, the state's weight becomes the guideline percent that splits player
     * and timeline.
     */
    fun applyActivityHistoryState(activityHistoryState: ActivityButtonState)
    fun onTimeScrolled(scrolledTime: String)
    fun onPlayerRetry()
    fun onStreamStopped()
    /**
     * In the root fragment, this stops the scrubber timeline until hideLoading starts it again.
     */
    fun showTimelineLoading()
    fun onPlaybackPaused()
    fun hideOverlay()

}
