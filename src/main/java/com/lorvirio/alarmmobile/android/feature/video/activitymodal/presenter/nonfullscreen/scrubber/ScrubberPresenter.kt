package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen.scrubber

import android.os.Bundle
import activityhistory2.VideoTimeInterval
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.scrubber.ScrubberView

/**
 * Presenter for the scrubber. Call setVideoDeviceId before showTimelineSpan, because each span is
 * sent with the device id current at that moment.
 */
interface ScrubberPresenter : BasePresenter<ScrubberView, LoginCommandHandler> {
    /**
     * Shows the given timeline span on the scrubber.
     */
    fun showTimelineSpan(timelineSpan: VideoTimeInterval)

    /**
     * Set value for [videoDeviceId]
     */
    fun setVideoDeviceId(videoDeviceId: Int)

    /**
     * Restores play date from [Bundle] if not null
     */
    fun restorePlayDate(args: Bundle?)
}
