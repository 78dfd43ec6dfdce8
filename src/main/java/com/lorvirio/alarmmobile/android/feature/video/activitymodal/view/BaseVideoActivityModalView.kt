/*
 * Declares every operation a video activity modal screen exposes, typed to
 * BaseVideoActivityModalPresenter through AlarmView. It covers loading indicators, the camera
 * spinner and camera list, the preview, replay and troubleshoot panels, playback time, speed,
 * icons and controls, stream and gap progress, date picking, and surface lifecycle. It also covers
 * thumbnails, minimizing, no-recordings states and failure notices. Most operations come in
 * show/hide or set/update pairs, so an implementation must keep each pair's visible state
 * consistent.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SpinnerCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.BaseVideoActivityModalPresenter
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.presenter.AlarmView
import teldezo.request.BaseSessionRequest
import java.util.Date

interface BaseVideoActivityModalView : AlarmView<BaseVideoActivityModalPresenter> {
    fun onShowLoadingView()
    fun onHideLoadingView()

    fun onDisableCameraSpinner()
    fun onShowCameraSpinner()

    fun updateSpinnerSelection(camera: SpinnerCamera)
    fun onUserCameraSelected(cameraId: String)
    fun onUpdateCamerasList(list: List<SpinnerCamera>)

    fun onUpdateNoVideoRecordings(time: String)

    fun onShowPreview()
    fun onHidePreview()

    fun onResetPreview()
    fun onShowReplay()
    fun onHideReplay()

    fun onShowTroubleshoot()
    fun onHideTroubleshoot()
    fun onTroubleshootCameraFound(cameraId: Int)

    fun onUpdateVideoPlaybackTime(time: String)
    fun onUpdatePlaybackSpeedButtonUI(drawable: Int, color: Int)
    fun onUpdatePlaybackSpeedButtonText(text: String)

    fun onShowControls()
    fun onHideControls()
    /**
     * Unlike the parameterless onShowControls and onHideControls, these take a flag that chooses
     * between an animated and an immediate change.
     */
    fun showControls(shouldUseAnimations: Boolean)
    fun hideControls(shouldUseAnimations: Boolean)

    fun onStreamProgress(position: Long)
    fun onStreamGapProgress(position: Long)


    fun showVideoLoading()

    fun hideVideoLoading()


    fun onSetPlayIcon()
    fun onSetPauseIcon()

    fun onShowDatePickerDialog(date: Date)
    fun onDateSelected(date: Long)
    fun onDateTextChanged(text: String)


    /**
     * Created and destroyed arrive as a pair for the same SynchronousSurfaceView type, so any
     * reference kept from creation should be released on destruction.
     */
    fun onSynchronousSurfaceViewCreated(surfaceView: SynchronousSurfaceView)
    fun onSynchronousSurfaceViewDestroyed(surfaceView: SynchronousSurfaceView)

    /**
     * The time is nullable, so implementations must handle a call with no time.
     */
    fun updateThumbnail(time: String?)

    fun minimizeView()
    fun streamCannotBePlayedToast()
    fun onShowNoVideoRecordings()
    fun onHideVideoNoRecordings()
    /**
     * Generic over the request type, so the view receives the request that could not be sent, of
     * whatever BaseSessionRequest subclass it is.
     */
    fun <T : BaseSessionRequest<*>> onNoInternetConnection(request: T)
}
