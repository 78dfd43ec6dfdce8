/*
 * Commands a playback screen accepts. They cover attaching and detaching the video surface,
 * enabling or hiding controls, buttons, spinners and menus, and showing dates, times, messages and
 * errors. They also cover filling and resetting the timeline, navigating between recordings, and
 * receiving camera data, playback properties and selected times.
 */
package app.playback

import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import video.controls.SoundToggleState
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent
import java.util.Date

interface PlaybackView {

    /**
     * The attach and detach methods take the same surface type, so a caller can pair each attach
     * with a matching detach.
     */
    fun attachSurfaceView(synchronousSurfaceView: SynchronousSurfaceView)
    fun detachSurfaceView(synchronousSurfaceView: SynchronousSurfaceView)

    fun onPlaybackStopped()
    fun enableControls()
    fun disableControls()

    fun showPlayButton()
    fun showPauseButton()
    fun showFullscreen()
    fun showStopped()
    /**
     * The timeline, live-date and no-recordings messages each take a display string plus a camera
     * identifier string.
     */
    fun showTimelineDate(liveDateString: String, cameraIdentifier: String)
    fun showLiveDate(liveDateString: String,  cameraIdentifier: String)
    fun showDate(dateString: String)
    fun showInvalidDate(invalidDateString: String)
    fun showRetry()
    fun hideRetry()
    fun showVideoTime(videoPlaybackTime: String)
    fun enableSpeedSelect()
    fun showSpeedMenu()
    fun hideSpeedMenu()
    fun disableSpeedSelect()
    /**
     * showNoPermission and showNoRecordings are each overloaded, with one form taking no arguments
     * and one taking extra values.
     */
    fun showNoPermission()
    fun showSpinner()
    fun hideSpinner()
    fun showPlaybackControls()
    fun hidePlayer()
    fun hideLoading()
    fun showLoading()
    fun showNoRecordings()
    fun hideSurface()
    fun showLiveButton()
    fun hideLiveButton()
    fun showPlaybackDate(currentPlayingDate: Date)
    fun showScrolledTime(scrolledTime: String)

    fun showTimePicker()

    fun setImageResource(imgSrc: Int)
    fun showPlayingDate(currentPlayingDate: Date)
    fun hideControls()
    fun setPlaceholderImage(imgSrc: Int)
    fun showErrorMessage(errorMessage: String)
    fun showRecordingUnavailable()
    fun showPauseIcon()

    fun enableLiveMode()
    fun setCameraName(cameraName: String)
    fun showCamera(camera: ContinuousCamera)
    fun showPermissionRationale(permissionRes: Int)
    fun setCameraDeviceId(cameraDeviceId: Int)

    fun hideDatePicker()
    fun showDatePicker()
    fun hideTimeline()

    fun hideTimePicker()

    fun setPlaybackState(newState: SoundToggleState)

    fun setPlaybackProperties(properties: CameraPlaybackProperties)

    fun clearTimeline()

    fun showSelectedDate(dateTime: Date)

    fun resetTimeline()

    /**
     * Gaps use the same ContinuousRecordingEvent type as the recording events checked by
     * hasRecordingAt.
     */
    fun showArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>)

    /**
     * seekToTime and onTimeSelected both take a Long time value.
     */
    fun seekToTime(selectedTime: Long)

    fun onTimeSelected(selectedTimeMillis: Long)

    fun hideRecordingInfo()

    fun showNoPermission(noPermissionRes: Int)
    fun showNoRecordings(dateString: String, cameraIdentifier: String)
    fun showMessageOverlay()
    fun showInvalidDateTitle()
    fun hideErrorMessage()
    fun hideNoPermissionMessage()
    fun hideNoRecordingsMessage()
    fun hideInvalidDateMessage()
    fun showErrorIcon()
    fun showScrubbingIndicator()
    fun hideTimeLabel()
    fun hidePlayPauseButton()
    fun hideSeekControls()
    fun hideVolumeButton()
    fun refreshControls()

    /**
     * The next and previous recording buttons can each be hidden, enabled or disabled separately.
     */
    fun showRecordingNavigation()
    fun hideNextRecordingButton()
    fun hidePreviousRecordingButton()
    fun enableNextRecordingButton()
    fun disableNextRecordingButton()
    fun enablePreviousRecordingButton()
    fun disablePreviousRecordingButton()
}
