/*
 * Declares the presenter contract for the video modal, binding BasePresenter to BaseVideoModalView
 * and LoginCommandHandler. It groups camera selection, live and recorded playback control,
 * timeline and scrub events, saving and restoring state through Bundles, and teardown through
 * dispose and release. The full-screen and non-full-screen presenters build on this contract.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter

import android.os.Bundle
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalView
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

interface BaseVideoModalPresenter : BasePresenter<BaseVideoModalView, LoginCommandHandler> {
    fun onCameraDeviceChanged(cameraDeviceId: Int)

    fun loadArguments(args: Bundle)

    fun startLiveStream()

    fun saveViewState()

    fun showTimeline()

    /**
     * Redeclared from BasePresenter without a body, so it stays abstract for anything implementing
     * this interface.
     */
    override fun onResume()

    fun showControls()

    fun onPlayClicked()

    fun showLoading2()

    fun showError()

    fun refreshCameras()

    fun setControlsVisible(controlsVisible: Boolean)

    fun toggleFullscreen()

    fun showPlayPauseButton()

    fun initialize(args: Bundle)

    fun onTimestampChanged(timestamp: Long)

    fun saveState(outState: Bundle)

    fun selectPlaybackSpeed(selectedPlaybackSpeed: SupportedPlaybackSpeed)

    fun showFatalError()

    fun onScrubEnded()

    fun onPauseClicked()

    fun onCameraIdentifierChanged(cameraIdentifier: String)

    fun retryPlayback()

    fun restoreState(savedInstanceState: Bundle)

    fun onCameraListLoaded()

    fun hideLoading()

    fun resetTimeline()

    /**
     * Takes a typed Identifier, while onCameraIdentifierChanged receives a raw String.
     */
    fun selectCamera(selectedCameraIdentifier: Identifier<String>)

    fun onConfigurationChanged(changingConfigurations: Boolean)

    fun dispose()

    fun release()

    fun onScrubStarted()

    /**
     * The audio button's click: switches the stream's speaker on or off.
     */
    fun toggleSpeaker()

}
