/*
 * Callbacks for a playback view. Most come in show and hide pairs for the spinner, loading view,
 * no-recordings message, controls, preview, replay and troubleshoot views. Others cover the
 * surface view lifecycle, the play and pause icons, and progress updates.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import app.camera2.StreamRegistry

import java.util.Date

interface IPlaybackListener {

    fun onShowCameraSpinner()
    fun onShowLoadingView()
    fun onShowNoVideoRecordings()
    fun onHideVideoNoRecordings()
    fun onHideLoadingView()
    fun onShowControls()
    fun onHideControls()
    fun onShowPreview()
    fun onHidePreview()
    fun onLoadThumbnail()
    fun onShowReplay()
    fun onHideReplay()
    fun onStartAnimation()
    fun onStopAnimation()
    fun onSynchronousSurfaceViewCreated(surfaceView: SynchronousSurfaceView)
    fun onSynchronousSurfaceViewDestroyed(surfaceView: SynchronousSurfaceView)
    fun onSetPauseIcon()
    fun onSetPlayIcon()
    fun onResetPreview()
    fun onScrubberStartLoading()
    /**
     * Gets the stream position while playback is inside a gap.
     */
    fun onStreamGapProgress(date: Date)
    /**
     * Gets the stream position during normal playback.
     */
    fun onStreamProgress(date: Date)
    fun onHideTroubleshoot()
    fun onShowTroubleshoot()
    fun onUpdateVideoPlaybackTime(time: String)
    fun onUpdateNoVideoRecordings(text:String)
    fun onNoStreamProperties()
    /**
     * Hands a StreamRegistry to the implementer to hold.
     */
    fun cacheStreamHandoffHelper(streamHandoffHelper: StreamRegistry)
}
