/*
 * Runs the non-fullscreen scrubber. It passes a selected timeline span to the view along with the
 * camera id stored by setVideoDeviceId, shows a play date restored from a Bundle, and keeps the
 * view's ScrubberState across a pause and resume. Call setVideoDeviceId before showTimelineSpan,
 * or the view gets the default id 0.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen.scrubber

import android.os.Bundle
import activityhistory2.VideoTimeInterval
import androidx.compose.runtime.internal.StabilityInferred
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.modules.factories.AppModule
import video.controls.ScrubberState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.scrubber.ScrubberView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class ScrubberPresenterImpl(
    alarmApplication: AlarmAppContract,
    dependencyProvider: AppModule = AppModule()
) : AlarmPresenterImpl<ScrubberView, LoginCommandHandler>(
    alarmApplication,
    dependencyProvider.createPlaybackClient(),
    dependencyProvider.createService()
), ScrubberPresenter {

    /**
     * Taken from the view in onPause and pushed back in onResume. It stays null until the first
     * pause, so the first resume sets nothing on the view.
     */
    private var currentRecordingEvents: ScrubberState? = null
    private var videoDeviceId: Int = 0

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun restorePlayDate(args: Bundle?) {
        args?.let {
            val selectedCameraPlayDate = it.getLong("SELECTED_CAMERA_PLAY_DATE", 0)
            // Zero is the getLong default for a missing key, so a stored date of 0 is treated as
            // no date.
            if (selectedCameraPlayDate != 0L) {
                view?.showRestoredDate(selectedCameraPlayDate)
            }
        }
    }

    override fun setVideoDeviceId(videoDeviceId: Int) {
        this.videoDeviceId = videoDeviceId
    }

    override fun showTimelineSpan(timelineSpan: VideoTimeInterval) {
        view?.onTimelineSpanSelected(timelineSpan, videoDeviceId)
    }

    override fun onResume() {
        super.onResume()

        currentRecordingEvents?.let { events ->
            view?.setScrubberState(events)
        }
    }

    override fun onPause() {
        super.onPause()
        currentRecordingEvents = view?.getScrubberState()
    }
}
