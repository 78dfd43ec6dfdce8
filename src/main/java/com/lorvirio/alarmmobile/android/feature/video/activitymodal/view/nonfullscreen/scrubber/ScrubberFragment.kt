/*
 * Drives a scrubber timeline surface from its host: the fragment pushes recording intervals, event
 * history items, gaps, stream and playback properties and playback times into the binding's
 * scrubberSurface. It relays the surface's time, time-amount, scrolled-time and reset callbacks to
 * the host activity as a TimelineListener. Span selections go to the presenter. The presenter also
 * receives the video device id and the arguments bundle for restoring the play date. Callbacks are
 * forwarded only after onAttach has stored the activity as both listeners.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.scrubber

import activityhistory2.VideoTimeInterval
import app.video.playback.TimelineListener
import app.video.playback.TimelineSpanListener
import android.content.Context
import android.os.Bundle
import android.view.View
import app.controller.LoginCommandHandler
import app.eventhistory.model.EventHistoryDayItemPresentable
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.databinding.VideoModalScrubberBinding
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen.scrubber.ScrubberPresenter
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen.scrubber.ScrubberPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.BaseVideoFragmentMvp
import scrubber.ScrubberListener
import video.controls.ScrubberState
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2
import java.util.TimeZone

class ScrubberFragment : BaseVideoFragmentMvp<LoginCommandHandler, ScrubberView, ScrubberPresenter>(LayoutIds.video_modal_scrubber), ScrubberView,
    ScrubberListener {

    companion object {
        /**
         * Packs the back-arrow flag, the play date in milliseconds and the time zone id into the
         * arguments under fixed string keys. onViewCreated reads TIMEZONE itself and passes the
         * whole bundle to the presenter's restorePlayDate, so a renamed key must match wherever it
         * is read.
         */
        fun newInstance(showBackArrow: Boolean, playDateMillis: Long, timeZone: String): ScrubberFragment =
            ScrubberFragment().also {
                val args = Bundle()
                args.putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow)
                args.putLong("SELECTED_CAMERA_PLAY_DATE", playDateMillis)
                args.putString("TIMEZONE", timeZone)
                it.arguments = args
                it.removePresenter()
            }
    }

    private val scrubberViewBinding: VideoModalScrubberBinding by viewBinding(VideoModalScrubberBinding::bind)

    /**
     * Both hold the host activity, set in onAttach; while they are null, the forwarding callbacks
     * below drop events through their safe calls.
     */
    private var timelineSpanListener: TimelineSpanListener? = null
    private var timelineListener: TimelineListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These casts throw ClassCastException unless the host activity implements both
        // TimelineSpanListener and TimelineListener.
        timelineSpanListener = activity as TimelineSpanListener
        timelineListener = activity as TimelineListener
    }

    fun addEventHistoryItems(extraEventHistoryItems: List<EventHistoryDayItemPresentable>) {
        scrubberViewBinding.scrubberSurface.addHistoryItems(extraEventHistoryItems)
    }

    fun setArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>) {
        scrubberViewBinding.scrubberSurface.addArtificialGaps(artificialGaps)
    }

    fun setStreamProperties(streamProperties: StreamSource2) {
        scrubberViewBinding.scrubberSurface.bindStreamProperties(streamProperties)
    }

    /**
     * Pairs with setScrubberState, which feeds a saved state back into the surface's restoreState.
     */
    override fun getScrubberState(): ScrubberState = scrubberViewBinding.scrubberSurface.saveState()

    fun setVideoDeviceId(videoDeviceId: Int) {
        presenter?.setVideoDeviceId(videoDeviceId)
    }

    /**
     * updatePlaybackPosition, updateSelectedDate and updatePlaybackTime all end in the same
     * scrollToTime call on the surface.
     */
    fun updatePlaybackPosition(playbackTime: Long) {
        scrubberViewBinding.scrubberSurface.scrollToTime(playbackTime)
    }

    fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>) {
        scrubberViewBinding.scrubberSurface.setRecordingEvents(recordingIntervals)
    }

    override fun setScrubberState(scrubberState: ScrubberState) {
        scrubberViewBinding.scrubberSurface.restoreState(scrubberState)
    }

    override fun showRestoredDate(restoredDate: Long) {
        scrubberViewBinding.scrubberSurface.restoreTimestamp(restoredDate)
    }

    fun setEventHistoryItems(eventHistoryItems: MutableList<EventHistoryDayItemPresentable>) {
        scrubberViewBinding.scrubberSurface.setHistoryItems(eventHistoryItems)
    }

    override fun onTimeChanged(newTime: Long) {
        timelineListener?.onTimeMillisChanged(newTime)
    }

    override fun onTimeAmountChanged(newTimeAmount: Long) {
        timelineListener?.onTimeAmountChanged(newTimeAmount)
    }

    override fun onDismiss4() {
        timelineListener?.onTimelineReset()
    }

    fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        scrubberViewBinding.scrubberSurface.run {
            // The fragment is registered as the surface's listener before the playback properties
            // are bound; this is the only place in this class that sets it.
            setActionListener(this@ScrubberFragment)
            bindPlaybackProperties(playbackProperties)
        }
    }

    override fun onScrolledTimeChanged(scrolledTime: String?) {
        // The !! throws NullPointerException if the surface reports a null time string, because
        // the listener takes a non-null value.
        timelineListener?.onScrolledTimeChanged(scrolledTime!!)
    }

    fun updateSelectedDate(playDateMillis: Long) {
        scrubberViewBinding.scrubberSurface.scrollToTime(playDateMillis)
    }

    fun updatePlaybackTime(playbackTime: Long) {
        scrubberViewBinding.scrubberSurface.scrollToTime(playbackTime)
    }

    fun resetScrubber() {
        scrubberViewBinding.scrubberSurface.clearPlayback()
    }

    /**
     * Starting and stopping the timeline here only toggles haptic feedback on the surface.
     */
    fun startTimeline() {
        scrubberViewBinding.scrubberSurface.enableHapticFeedback()
    }

    fun stopTimeline() {
        scrubberViewBinding.scrubberSurface.disableHapticFeedback()
    }

    override fun createPresenter(): ScrubberPresenterImpl = ScrubberPresenterImpl(alarmApplication)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the DateTimeUtils default zone id when TIMEZONE is absent; the zone
        // reaches the surface before the presenter restores the play date.
        val timeZoneId = arguments?.getString("TIMEZONE", DateTimeUtils.defaultTimeZone().id)
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        scrubberViewBinding.scrubberSurface.setTimeZone(timeZone)

        presenter?.restorePlayDate(arguments)
    }

    /**
     * Span taps from the surface go to the presenter, while onTimelineSpanSelected below forwards
     * a span and its device id to the host activity.
     */
    override fun onSpanSelected(timelineSpan: VideoTimeInterval) {
        presenter?.showTimelineSpan(timelineSpan)
    }

    override fun onTimelineSpanSelected(
        timelineSpan: VideoTimeInterval,
        videoDeviceId: Int
    ) {
        timelineSpanListener?.onTimelineSpanSelected(timelineSpan, videoDeviceId)
    }
}
