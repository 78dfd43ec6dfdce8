/*
 * Declares the commands the presenter can send to the modal video screen: surface attachment,
 * playback control, camera selection, date and speed pickers, live indicators, error display and
 * state restoration. Every method returns Unit, so state flows one way from the presenter to the
 * view, and nothing comes back through this interface. The view is bound to
 * BaseVideoModalPresenter through MvpView.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view

import android.os.Bundle
import app.capability.MvpView
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.BaseVideoModalPresenter
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import video.controls.SoundToggleState
import video.playback.CameraIdentity
import java.util.Date

/**
 * Contract between the presenter and the modal video screen.
 */
interface BaseVideoModalView : MvpView<BaseVideoModalPresenter> {
    /**
     * This takes a non-null surface, whereas attachSurface accepts null.
     */
    fun setSurfaceView(synchronousSurfaceView: SynchronousSurfaceView)
    fun showNoVideo()
    fun setCameraName(cameraName: String)
    fun onPlaybackStarted()
    fun showLoadingIndicator()
    /**
     * selectedSpeed may be null, or may not be in the list.
     */
    fun setPlaybackSpeeds(speedList: List<SupportedPlaybackSpeed>, selectedSpeed: SupportedPlaybackSpeed?)
    fun setSelectedDate(currentSelectedDate: Date)
    /**
     * setPlayingTime and setCurrentTime both take a Long named currentPlayingTime; the interface
     * itself does not distinguish them.
     */
    fun setPlayingTime(currentPlayingTime: Long)
    fun switchCameraDevice(cameraDeviceId: Int)
    fun seekToTime(selectedDateTime: Long)
    fun showLoading()
    fun disablePlayback()
    fun setAspectRatio(aspectRatio: Float)
    fun setVideoPlaybackTime(videoPlaybackTime: String)
    fun showCameras(camerasNamesTypesList: List<CameraIdentity>)
    fun showPermissionRationale(permissionRes: Int)
    fun setCameraTitle(cameraName: String)
    fun showPlaybackControls()
    /**
     * A null request may be passed.
     */
    fun <T : WebRequest<*>> showRequest(request: T?)
    fun setCurrentDateTime(dateTime: String)
    /**
     * All three dates are non-null. The interface states no ordering among them, so an
     * implementation cannot rely on the selected date lying between the other two.
     */
    fun setDateRange(earliestRecordingDate: Date, latestRecordingDate: Date, currentSelectedDate: Date)
    fun showRefresh()
    fun resetPlayer()
    fun enableSpeedSelection()
    fun setDateText(dateString: String)
    fun showChangeCamera()
    fun hidePlaybackSpeeds()
    fun showSettings()
    /**
     * This has the same parameter list as showLiveDate: a live date string followed by a camera
     * identifier string.
     */
    fun updateLiveDate(liveDateString: String, cameraIdentifier: String)
    fun hideError()
    fun pausePlayback()
    fun showLiveDate(liveDateString: String, cameraIdentifier: String)
    fun hideControls()
    fun hideLiveIndicator()
    fun enablePlayback()
    fun resumePlayback()
    fun hideLiveView()
    fun hideProgress()
    fun hideProgress15()
    /**
     * restoreState3 and restoreState both take a non-null Bundle; only their parameter names,
     * outState and args, differ.
     */
    fun restoreState3(outState: Bundle)
    /**
     * The two flags describe what the selected camera supports.
     */
    fun configureCamera(selectedCameraIdentifier: Identifier<String>, selectedDeviceId: Int, supportsSd: Boolean, supportsThumbnailSearch: Boolean)
    fun hideSpeedOptions()
    fun showErrorMessage(errorMessage: String)
    fun showTimeline()
    fun showCameraMenu()
    fun showPlayer()
    fun restoreState(args: Bundle)
    fun showFullScreen()
    fun showTitle(title: String)
    fun hidePlayer()
    fun setSpinnerCamera(spinnerCamera: CameraIdentity)
    fun showSpeedMenu()
    /**
     * The single Boolean is named animated here and in setSpeedMenuEnabled, and that name is all
     * the interface says about it.
     */
    fun setSeekbarEnabled(animated: Boolean)
    fun hideFullScreen()
    fun selectCameraDevice(cameraDeviceId: Int)
    fun showState(newState: SoundToggleState)
    fun hideSurface()
    /**
     * The nullable parameter means every implementation must accept a null surface.
     */
    fun attachSurface(synchronousSurfaceView: SynchronousSurfaceView?)
    fun showLiveView()
    fun stopPlayback()
    /**
     * setPlayIcon and setPlaybackIcon both take an Int named imgSrc.
     */
    fun setPlayIcon(imgSrc: Int)
    fun selectCamera(cameraIdentifier: String)
    fun hideCameraMenu()
    fun showDatePicker()
    fun clearSelection()
    fun setSpeedMenuEnabled(animated: Boolean)
    fun showPlaybackEnded()
    fun hideSettings()
    fun hideMenu()
    fun showSpinner()
    fun showPlayButton()
    fun setCurrentTime(currentPlayingTime: Long)
    fun hideTimeline()
    fun showCameraPicker()
    fun showInvalidDate(invalidDateString: String)
    fun hideDatePicker()
    fun setPlaybackIcon(imgSrc: Int)
}
