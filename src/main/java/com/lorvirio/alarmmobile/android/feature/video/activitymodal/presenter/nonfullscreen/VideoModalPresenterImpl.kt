/*
 * Inline video modal presenter that adds timeline syncing and activity-button handling on top of
 * BaseVideoModalPresenterImpl. View calls are cast to VideoModalView, so they are skipped for
 * other view types. Playing and playback dates move the timeline only while autoUpdateEnabled is
 * set. User time changes and pauseAutoUpdate clear that flag, and resumeAutoUpdate and camera
 * selection set it again. While playbackState is the hidden state, several view calls are
 * suppressed.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen

import android.os.Bundle
import app.core2.AlarmAppContract
import app.eventhistory.model.EventHistoryItemPresentable
import app.modules.factories.AppModule
import app.playback.PlaybackUtils
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.BaseVideoModalPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalView
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import video.controls.ActivityButtonState
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2
import java.util.Date

class VideoModalPresenterImpl(
    alarmApplication: AlarmAppContract,
    dependencyProvider: AppModule = AppModule(),
    extraProperties: ActivityHistoryExtraProperties
) : BaseVideoModalPresenterImpl(alarmApplication, dependencyProvider, extraProperties), VideoModalPresenter {
    /**
     * The id passed to every access check in this class.
     */
    private val cameraId = extraProperties.customerId

    private var autoUpdateEnabled = true
    /**
     * Evaluated once, after the base constructor has run; only advancePlaybackState reassigns it.
     */
    private var playbackState: ActivityButtonState = if (accessChecker.canGetHistory(cameraId)) {
        ActivityButtonState.OpenActivityButtonState
    } else {
        ActivityButtonState.HiddenActivityButtonState
    }

    private fun showSelectedDate2(date: Date) {
        (view as? VideoModalView)?.onDateSelected(date)
    }

    /**
     * While auto-update is off the scroll is skipped, so a timeline the user has moved is not
     * pulled back by later playback dates.
     */
    private fun updateScrolledTime(millis: Long) {
        if (autoUpdateEnabled) {
            (view as? VideoModalView)?.scrollTimelineTo(millis)
        }
    }

    override fun hideLoading() {
        (view as? VideoModalView)?.hideLoading()
    }

    /**
     * Runs the base handling first, then sets the view's playing time, then applies the gated
     * timeline scroll.
     */
    override fun showPlayingDate(date: Date) {
        super.showPlayingDate(date)
        view?.setPlayingTime(date.time)
        updateScrolledTime(date.time)
    }

    override fun onEventSelected(eventHistoryItem: EventHistoryItemPresentable) {
        // Falls back to eventDate. For isBraleRio items a parsed timestamp replaces it when
        // present: eventDate 1000 ms with a parsed 1500 ms seeks to 1500.
        var eventTime = eventHistoryItem.eventDate.time
        if (eventHistoryItem.isBraleRio) {
            val clipEventDate = eventHistoryItem.eventTimestampParsed
            if (clipEventDate != null) {
                eventTime = clipEventDate.time
            }
        }
        view?.seekToTime(eventTime)
        recordingPresenter.seekToTimeMillis(eventTime)
    }

    override fun resetTimeline() {
        (view as? VideoModalView)?.onPlaybackEnded()
    }

    override fun showArtificialGaps(gaps: List<ContinuousRecordingEvent>) {
        (view as? VideoModalView)?.setArtificialGaps(gaps)
    }

    override fun setStreamProperties(streamProperties: StreamSource2) {
        super.setStreamProperties(streamProperties)
        (view as? VideoModalView)?.setStreamProperties(streamProperties)
    }

    override fun showLiveButton() {
        (view as? VideoModalView)?.onPlayerRetry()
    }

    override fun goLive() {
        recordingPresenter.seekToLatest()
    }

    override fun onCameraSelected(camera: ContinuousCamera?) {
        super.onCameraSelected(camera)
        // A null camera still reaches the base handling above, then stops here.
        camera ?: return
        // The permission check and the limit check are independent, so each one that fails calls
        // onPlayerReady. setVideoDevice runs either way.
        if (!PlaybackUtils.hasPermission(
                camera,
                accessChecker.canViewSvrClipsRead(cameraId),
                accessChecker.canViewSdRead(cameraId)
            )
        ) {
            (view as? VideoModalView)?.onPlayerReady()
        }
        if (PlaybackUtils.buildCameraInfo(camera, cameraList).hasReachedLimit) {
            (view as? VideoModalView)?.onPlayerReady()
        }
        (view as? VideoModalView)?.setVideoDevice(camera.deviceId)
    }

    override fun showNoRecordings() {
        if (playbackState !is ActivityButtonState.HiddenActivityButtonState) {
            (view as? VideoModalView)?.onPlaybackPaused()
        }
    }

    override fun showRecordingIntervals(recordings: List<ContinuousRecordingEvent?>) {
        // The base handling gets the list with nulls and the view gets it without them: [a, null,
        // b] becomes [a, b].
        super.showRecordingIntervals(recordings)
        (view as? VideoModalView)?.setRecordingIntervals(recordings.filterNotNull())
    }

    override fun onTimeAmountChanged(timeAmount: Long) {
        recordingPresenter.setPlaybackOffset(timeAmount)
    }

    override fun pauseAutoUpdate() {
        autoUpdateEnabled = false
    }

    /**
     * Auto-update is cleared before the base runs. Later playback dates then leave the timeline
     * alone until resumeAutoUpdate or selectCamera sets the flag again.
     */
    override fun onTimeChanged(timestamp: Long) {
        autoUpdateEnabled = false
        super.onTimeChanged(timestamp)
        showSelectedDate2(Date(timestamp))
    }

    override fun showPlaybackDate(date: Date) {
        super.showPlaybackDate(date)
        view?.setCurrentTime(date.time)
        updateScrolledTime(date.time)
    }

    /**
     * The view refreshes before the base switches cameras. Auto-update is re-enabled afterwards,
     * so the new camera's dates drive the timeline again.
     */
    override fun selectCamera(selectedCameraIdentifier: Identifier<String>) {
        (view as? VideoModalView)?.refresh()
        super.selectCamera(selectedCameraIdentifier)
        autoUpdateEnabled = true
    }

    /**
     * A hidden state is stored but not pushed to the view.
     */
    fun advancePlaybackState() {
        playbackState = playbackState.nextState()
        if (playbackState !is ActivityButtonState.HiddenActivityButtonState) {
            (view as? VideoModalView)?.applyActivityHistoryState(playbackState)
        }
    }

    /**
     * Hands recordingPresenter's state to the view in a fresh Bundle, then tells the view the
     * stream stopped. Unlike saveViewState, it calls no base method.
     */
    fun persistViewState() {
        val bundle = Bundle()
        recordingPresenter.saveState(bundle)
        (view as? VideoModalView)?.restoreState3(bundle)
        (view as? VideoModalView)?.onStreamStopped()
    }

    override fun onScrolledTimeChanged(scrolledTime: String) {
        recordingPresenter.scrollToTime(scrolledTime)
    }

    override fun restoreViewState(args: Bundle?) {
        args?.let {
            restoreState(args)
        }
    }

    override fun onResume6() {
        super.onResume6()
        if (playbackState !is ActivityButtonState.HiddenActivityButtonState) {
            (view as? VideoModalView)?.hideOverlay()
        }
    }

    override fun resumeAutoUpdate() {
        autoUpdateEnabled = true
    }

    override fun showScrolledTime(scrollTime: String) {
        (view as? VideoModalView)?.onTimeScrolled(scrollTime)
    }

    /**
     * Sets the timeline controller's selected date before seeking recordingPresenter to the same
     * millis.
     */
    override fun seekToTime2(timeMillis: Long) {
        timelineController.setSelectedDate(Date(timeMillis))
        recordingPresenter.seekToTimeMillis(timeMillis)
    }

    override fun disableSpeedSelect() {
        if (playbackState !is ActivityButtonState.HiddenActivityButtonState) {
            (view as? VideoModalView)?.showControls()
        }
    }

    override fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        (view as? VideoModalView)?.setPlaybackProperties(playbackProperties)
    }
}
