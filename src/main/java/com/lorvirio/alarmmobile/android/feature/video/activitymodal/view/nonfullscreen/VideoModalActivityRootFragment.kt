/*
 * Hosts three child fragments in one screen (video player, scrubber and activity-history timeline)
 * and routes calls from outside into whichever child owns that job. The player and scrubber are
 * built in onCreate from the arguments that create() packs, after extraProperties is parsed,
 * because both builders read it. The timeline is added later, on the first updateTimeline call
 * that passes the permission check. Each child is found again by its tag after recreation, so the
 * fragment manager's restored instance is reused rather than a second one added. Most public
 * methods use null-safe calls, so they do nothing until the target child exists.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.R
import app.ui.binding2.NoPermissionsBinding
import app.ui.binding2.VideoModalActivityRootBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.scrubber.ScrubberFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import video.controls.ActivityButtonState
import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.EventHistoryItemPresentable
import activityhistory.permissions.ActivityHistoryAccessRule
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2
import app.ambient.data.SystemGroupStoreDelegate
import activityhistory2.VideoTimeInterval
import app.util2.DateTimeUtils
import java.util.Date

class VideoModalActivityRootFragment: AlarmFragment(R.layout.video_modal_activity_root_fragment) {

    /**
     * Set in onCreate and never cleared, so player calls (seek, toggle, scrub) go through from
     * then on.
     */
    private var videoModalFragment: VideoModalFragment? = null
    /**
     * Stays null until updateTimeline passes the permission check, so the timeline calls below are
     * silently skipped until then.
     */
    private var activityHistoryTimelineFragment: ActivityHistoryTimelineFragment? = null
    private var scrubberFragment: ScrubberFragment? = null
    /**
     * Assigned in onCreateView, so calling applyActivityHistoryState before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: VideoModalActivityRootBinding
    /**
     * Bound to the same root view as viewBinding, in onViewCreated, to reach the no-permissions
     * elements included in that layout.
     */
    private var overlayBinding: NoPermissionsBinding? = null

    /**
     * Read by both child builders and by updateTimeline, so onCreate must assign it before
     * anything else uses it.
     */
    private lateinit var extraProperties: ActivityHistoryExtraProperties


    private fun createScrubberFragment(): ScrubberFragment {
        // A missing argument bundle or key gives 0L, so the scrubber then starts at epoch millis
        // 0.
        val millis = arguments?.getLong("SELECTED_CAMERA_PLAY_DATE") ?: 0L
        val scrubberFragmentTemp =  ScrubberFragment.newInstance(
            false,
            millis,
            extraProperties.unitTimeZoneId
        )
        if (scrubberFragmentTemp.isAdded) return scrubberFragmentTemp
        // The tag is what onCreate searches for on recreation, so it must match the string used
        // there.
        childFragmentManager.beginTransaction().apply {
            add(R.id.scrubber_container, scrubberFragmentTemp, "scrubber_fragment")
            addToBackStack(null)
            commit()
        }
        return scrubberFragmentTemp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a parcelled EXTRA_PROPERTIES, it falls back to this fragment's customerId and
        // the device default time zone, with fixed flag values.
        extraProperties = arguments?.let {
            BundleCompat.getParcelable(
                it,
                "EXTRA_PROPERTIES",
                ActivityHistoryExtraProperties::class.java
            )
        } ?: ActivityHistoryExtraProperties(
            customerId,
            false,
            true,
            true,
            DateTimeUtils.defaultTimeZone().id
        )
        // A tag lookup comes first because after a configuration change the child fragment manager
        // has already restored its children. Creating anew would stack a duplicate in the same
        // container.
        videoModalFragment =  (childFragmentManager.findFragmentByTag("video_modal_fragment") as? VideoModalFragment)
            ?: createVideoModalFragment()
        scrubberFragment =  (childFragmentManager.findFragmentByTag("scrubber_fragment") as? ScrubberFragment)
            ?: createScrubberFragment()
    }

    private fun createVideoModalFragment(): VideoModalFragment {
        // A missing identifier becomes an empty string, which is passed on to the player as is.
        val deviceId = arguments?.getString("SELECTED_CAMERA_IDENTIFIER") ?: ""
        val playDate = arguments?.getLong("SELECTED_CAMERA_PLAY_DATE") ?: 0L
        val videoModalFragmentTemp = VideoModalFragment.newInstance(
           false,
            deviceId,
            playDate,
            extraProperties
        )
        if (videoModalFragmentTemp.isAdded) return videoModalFragmentTemp
        childFragmentManager.beginTransaction().apply {
            add(R.id.video_player_container, videoModalFragmentTemp, "video_modal_fragment")
            addToBackStack(null)
            commit()
        }
        return videoModalFragmentTemp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayBinding = NoPermissionsBinding.bind(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewBinding = VideoModalActivityRootBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>) {
        scrubberFragment?.setRecordingIntervals(recordingIntervals)
    }

    fun setStreamProperties(streamProperties: StreamSource2) {
        scrubberFragment?.setStreamProperties(streamProperties)
    }

    /**
     * Only the first successful call uses timelineSpan. Later calls just update videoDeviceId on
     * the existing timeline. For example, a first call with span A and device 5 creates the
     * timeline; a second with span B and device 7 only sets device 7.
     */
    fun updateTimeline(
        timelineSpan: VideoTimeInterval = VideoTimeInterval(),
        videoDeviceId: Int = 0,
    ) {
        // The timeline is only shown when the customer may view activity history
        val repo = SystemGroupStoreDelegate()
        // The permission check is repeated on every call, so a customer who lacks access never
        // gets a timeline or a device update.
        if (!repo.hasPermissionForCustomer(ActivityHistoryAccessRule(), extraProperties.customerId)) {
            return
        }

        // After recreation the field is null while the restored timeline still sits in the
        // fragment manager, so it is recovered by tag before deciding to create one.
        if (activityHistoryTimelineFragment == null) {
            childFragmentManager.findFragmentByTag("history_timeline_fragment")?.let {
                activityHistoryTimelineFragment = it as? ActivityHistoryTimelineFragment
            }
        }

        val localTimeline = activityHistoryTimelineFragment

        if (localTimeline == null) {
            activityHistoryTimelineFragment = ActivityHistoryTimelineFragment.newInstance(
                true, timelineSpan, videoDeviceId, extraProperties)
            val newTimeline = activityHistoryTimelineFragment ?: return
            if (newTimeline.isAdded) return
            childFragmentManager.beginTransaction().apply {
                add(R.id.timeline_history_container,
                    newTimeline, "history_timeline_fragment")
                addToBackStack(null)
                commit()
            }
            return
        }
        localTimeline.videoDeviceId = videoDeviceId
    }

    /**
     * Yields null when no timeline has been added yet.
     */
    fun onDateSelected(selectedDate: Date) = activityHistoryTimelineFragment?.onDateSelected(selectedDate)

    fun setArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>) =
        scrubberFragment?.setArtificialGaps(artificialGaps)

    override fun hideLoading() {
        scrubberFragment?.startTimeline()
    }

    fun setVideoDevice(videoDeviceId: Int) {
        scrubberFragment?.setVideoDeviceId(videoDeviceId)
    }

    /**
     * The player seeks even when there is no timeline. The return value is null in that case and
     * the result of jumpToTime otherwise.
     */
    fun seekToTime(timeMillis: Long): Unit? {
        val result = activityHistoryTimelineFragment?.jumpToTime(timeMillis)
        videoModalFragment?.seekTo(timeMillis)
        return result
    }

    fun setSelectedDateTime(selectedDateTime: Long) {
        scrubberFragment?.updateSelectedDate(selectedDateTime)
    }

    fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        scrubberFragment?.setPlaybackProperties(playbackProperties)
    }

    fun scrollTimelineTo(timeMillis: Long) {
        activityHistoryTimelineFragment?.scrollToTime(timeMillis)
    }

    fun applyActivityHistoryState(activityHistoryState: ActivityButtonState) {
        // The guideline binding is nullable, so the split weight only applies in layouts that
        // contain that view.
        viewBinding.guideline?.setGuidelinePercent(activityHistoryState.weight)
    }

    fun skipTime(timeAmount: Long) {
        videoModalFragment?.seekBy(timeAmount)
    }

    fun onPlaybackPaused() {
        videoModalFragment?.onPlaybackToggle()
    }

    fun onTimeScrolled(scrolledTime: String) {
        videoModalFragment?.onScrubbed(scrolledTime)
    }

    fun updatePlayingTime(currentPlayingTime: Long) {

        scrubberFragment?.let {
            it.updatePlaybackPosition(currentPlayingTime)
        }
    }

    fun updateCurrentTime(currentPlayingTime: Long) {
        scrubberFragment?.updatePlaybackTime(currentPlayingTime)
    }

    fun hideOverlay() {
        overlayBinding?.noPermissionsElements?.visibility = View.VISIBLE
    }

    fun refreshVideo() {
        videoModalFragment?.onNextPressed()
    }

    fun setEventHistoryItems(eventHistoryItem: List<EventHistoryDayItemPresentable>) {
        // A mutable copy is handed over, so the scrubber never holds the caller's list.
        scrubberFragment?.setEventHistoryItems(eventHistoryItem.toMutableList())
    }

    fun addExtraEventHistoryItems(extraEventHistoryItems: List<EventHistoryDayItemPresentable>) {
        scrubberFragment?.addEventHistoryItems(extraEventHistoryItems)
    }

    fun release() {
        videoModalFragment?.onPlayClicked()
    }

    fun refresh() {
        scrubberFragment?.resetScrubber()
    }

    fun showEventHistoryItem(eventHistoryItem: EventHistoryItemPresentable) {
        videoModalFragment?.selectEventHistoryItem(eventHistoryItem)
    }

    fun showTimelineLoading() {
        scrubberFragment?.stopTimeline()
    }

    /**
     * The activity's onCancel and onDismiss (the player fragment's showCameraMenu for a restricted customer and its
     * onPlayerReady for a camera without permission or past its limit) end here. What the root does then is given by
     * no file: like the fullscreen modal's showCameraMenu, they do nothing.
     */
    fun reset() {}

    fun dismiss() {}

    companion object {
        fun create(
            deviceIdString: String,
            playDateMillis: Long,
            extraProperties: ActivityHistoryExtraProperties,
        ): VideoModalActivityRootFragment {
            // The argument keys must match the ones read in onCreate and the two child builders.
            val fragment = VideoModalActivityRootFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_PROPERTIES", extraProperties)
            args.putString("SELECTED_CAMERA_IDENTIFIER", deviceIdString)
            args.putLong("SELECTED_CAMERA_PLAY_DATE", playDateMillis)
            fragment.arguments = args
            return fragment
        }
    }
}
