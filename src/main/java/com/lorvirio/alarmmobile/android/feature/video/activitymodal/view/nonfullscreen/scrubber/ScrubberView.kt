/*
 * Declares what the scrubber presenter can ask of its view: read or restore the scrubber's saved
 * state, show a restored date, and pass on a selected timeline span with its video device id.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.scrubber

import activityhistory2.VideoTimeInterval
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen.scrubber.ScrubberPresenter
import video.controls.ScrubberState

interface ScrubberView : MvpView<ScrubberPresenter> {

    fun getScrubberState(): ScrubberState

    fun showRestoredDate(restoredDate: Long)

    fun setScrubberState(scrubberState: ScrubberState)

    fun onTimelineSpanSelected(
        timelineSpan: VideoTimeInterval,
        videoDeviceId: Int
    )
}
