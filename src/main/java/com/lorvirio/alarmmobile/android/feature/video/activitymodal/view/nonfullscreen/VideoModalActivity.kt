/*
 * Hosts a video modal that hands nearly all of its work to one root fragment. onCreate reads the
 * launch extras, reuses a root fragment restored after recreation or else creates and adds a new
 * one, and in landscape hides the system UI. Most listener and view callbacks pass straight
 * through to that fragment through a null-safe call, so they do nothing while it is null. The base
 * activity gets the toolbar, cancel button, container id and insets delegate from here. Finishing
 * drops the cached video history responses, and destruction clears the handoff flow registry.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen

import android.content.res.Configuration
import android.os.Bundle
import video.controls.ActivityButtonState
import app.callbacks2.Callback
import app.ui.binding2.ActivityVideoModalBinding
import activityhistory.datepicker.DateSelectionListener
import app.util4.DeviceInfo
import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.EventHistoryItemPresentable
import app.eventhistory.ui.EventHistoryView
import stream.handoff.HandoffFlowRegistry
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.insets.WindowInsetsHelper
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2
import app.resources2.ViewIds
import app.ambient.data.SystemGroupStoreDelegate
import activityhistory2.VideoTimeInterval
import app.util2.DateTimeUtils
import app.util2.WhatsNewHelper
import app.video.playback.PlaybackCallbacks
import app.video.playback.TimelineListener
import app.video.playback.TimelineSpanListener
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2VideoResponse
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalActivity
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.google.android.material.appbar.MaterialToolbar
import java.util.Date
import java.util.EnumSet

class VideoModalActivity :
    BaseVideoModalActivity(),
    DateSelectionListener,
    EventHistoryView,
    TimelineSpanListener,
    PlaybackCallbacks,
    TimelineListener,
    Callback {

    /**
     * NONE skips locking, so this must first be read on the main thread; setContentView and the
     * toolbar getters all share this one inflated instance.
     */
    private val binding: ActivityVideoModalBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoModalBinding.inflate(layoutInflater)
    }
    /**
     * Null until onCreate assigns it; every forwarding callback below uses ?. so calls made before
     * then are dropped.
     */
    private var rootFragment: VideoModalActivityRootFragment? = null
    override fun getFragmentContainerId(): Int = ViewIds.fragment_activity_modal
    override fun getToolbar(): MaterialToolbar = binding.videoModalToolbar.toolbar
    override fun getToolBarCancelButton(): ActionBarItem = binding.videoModalToolbar.cancelButton

    /**
     * The lazy below makes every call return the same delegate instance.
     */
    override fun createInsetsDelegate(): PanelTabletDelegate = actionBarConfig

    /**
     * Only binding.root gets insets: top padding, bottom margin and start/end padding.
     */
    private val actionBarConfig: PanelTabletDelegate by lazy {
        val insetConfigs = listOf(
            InsetConfig(
                types = EnumSet.of(
                    InsetType.TOP_PADDING,
                    InsetType.BOTTOM_MARGIN,
                    InsetType.START_END_PADDING,
                ),
                view = binding.root,
            ),
        )
        PanelTabletDelegate(insetConfigs)
    }

    /**
     * Read from the current configuration on each access, so it follows rotation without caching.
     */
    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setContentView(binding.root)
        // Applies the account's theme colors once at creation, the same work that runs when the
        // callback fires later.
        onTriggered()

        // The typed getParcelableExtra overload is only available from API 33 on.
        val properties = (
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java)
            } else {
                intent.getParcelableExtra<ActivityHistoryExtraProperties>("EXTRA_PROPERTIES")
            }
            ) ?: ActivityHistoryExtraProperties(
                customerId = alarmApplication.customerId,
                shouldSkipCache = false,
                shouldDisplayCameraSettings = true,
                supportsGotoLive = true,
                unitTimeZoneId = DateTimeUtils.defaultTimeZone().id,
            )

        // A missing identifier becomes an empty string and a missing play date becomes 0, and both
        // go to the fragment unchanged.
        val selectedCameraIdentifier = intent.getStringExtra("SELECTED_CAMERA_IDENTIFIER") ?: ""
        val time = intent.getLongExtra("SELECTED_CAMERA_PLAY_DATE", 0)
        // The lookup runs only when there is saved state, so a fresh launch always creates a
        // fragment; the safe cast turns a fragment of another type into null.
        rootFragment = (savedInstanceState?.let { supportFragmentManager.findFragmentByTag("ROOT_FRAGMENT_KEY") }
            as? VideoModalActivityRootFragment)
        if (rootFragment == null) {
            rootFragment =
                VideoModalActivityRootFragment.create(
                    deviceIdString = selectedCameraIdentifier,
                    playDateMillis = time,
                    extraProperties = properties,
                )
            // The tag used here is the one onCreate searches for after recreation, so the two
            // strings must stay equal.
            rootFragment?.let { supportFragmentManager.beginTransaction().apply { replace(getFragmentContainerId(), it, "ROOT_FRAGMENT_KEY") }.commit() }
        }

        // Runs again in updateForFragmentProperties for non-video fragments.
        if (isLandscape) hideSystemUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flow after the base teardown, each time this activity is destroyed.
        HandoffFlowRegistry.clearContinuousFlow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // FragmentManager.putFragment throws for a fragment not added to this manager, hence the
        // isAdded check.
        rootFragment?.takeIf { it.isAdded }?.let { supportFragmentManager.putFragment(outState, "ROOT_FRAGMENT_KEY", it) }
    }

    override fun onStart() {
        super.onStart()
        // Re-applied on every start, so a status bar style changed elsewhere is reset when the
        // modal returns.
        WindowInsetsHelper.setLightStatusBar(this, false)
    }

    override fun onBackStackChanged() {}

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {}

    /**
     * No request class counts as relevant to this screen.
     */
    override fun isUpdateRelevant(requestClass: String) = false

    override fun onTriggered() {
        WhatsNewHelper.applyThemeColors(this, window, supportActionBar, resources, alarmApplication.accountInfo)
    }

    override fun onHistoryStateChanged(activityHistoryState: ActivityButtonState?) {
        // The state must not be null, because the non-null assertion throws before the fragment is
        // reached.
        rootFragment?.applyActivityHistoryState(activityHistoryState!!)
    }

    override fun onEventItemSelected(eventHistoryItem: EventHistoryItemPresentable?) {
        // A null item is ignored.
        eventHistoryItem?.let { rootFragment?.showEventHistoryItem(it) }
    }

    override fun showEventItems(eventHistoryItems: List<EventHistoryDayItemPresentable>) {
        rootFragment?.setEventHistoryItems(eventHistoryItems)
    }

    /**
     * No events in the span: the list is emptied.
     */
    override fun showEmptyState() {
        rootFragment?.setEventHistoryItems(emptyList())
    }

    override fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        rootFragment?.setPlaybackProperties(playbackProperties)
    }

    override fun setStreamProperties(streamProperties: StreamSource2) {
        rootFragment?.setStreamProperties(streamProperties)
    }

    override fun onCancel() {
        rootFragment?.reset()
    }

    override fun setCurrentPlayingTime(currentPlayingTime: Long) {
        rootFragment?.updateCurrentTime(currentPlayingTime)
    }

    override fun setSelectedDateTime(selectedDateTime: Long) {
        rootFragment?.setSelectedDateTime(selectedDateTime)
    }

    override fun onDismiss() {
        rootFragment?.dismiss()
    }

    /**
     * The name says requested, but the fragment is told to hide its overlay.
     */
    fun onOverlayRequested() {
        rootFragment?.hideOverlay()
    }

    override fun appendEventItems(extraEventHistoryItems: List<EventHistoryDayItemPresentable>) {
        rootFragment?.addExtraEventHistoryItems(extraEventHistoryItems)
    }

    override fun onTimeMillisChanged(timeMillis: Long) {
        // A time change seeks playback, while onTimeSelected below scrolls the timeline instead.
        rootFragment?.seekToTime(timeMillis)
    }

    override fun onTimeSelected(timeMillis: Long) {
        rootFragment?.scrollTimelineTo(timeMillis)
    }

    override fun onRefresh() {
        rootFragment?.refresh()
    }

    override fun onScrolledTimeChanged(scrolledTime: String) {
        rootFragment?.onTimeScrolled(scrolledTime)
    }

    override fun onVideoDeviceSelected(videoDeviceId: Int) {
        rootFragment?.setVideoDevice(videoDeviceId)
    }

    override fun onTimelineReset() {
        // A timeline reset makes the fragment release its resources.
        rootFragment?.release()
    }

    override fun onTimelineSpanSelected(timelineSpan: VideoTimeInterval, videoDeviceId: Int) {
        rootFragment?.updateTimeline(timelineSpan, videoDeviceId)
    }

    override fun onDateSelected(selectedDate: Date?) {
        // The date must not be null, because the assertion throws.
        rootFragment?.onDateSelected(selectedDate!!)
    }

    override fun onPlaybackStopped() {
        // When playback stops, the timeline's loading state is shown.
        rootFragment?.showTimelineLoading()
    }

    override fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>) {
        rootFragment?.setRecordingIntervals(recordingIntervals = recordingIntervals)
    }

    override fun setArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>) {
        rootFragment?.setArtificialGaps(artificialGaps = artificialGaps)
    }

    override fun onPlaybackReady() {
        // Readiness hides the fragment's loading view, while this activity's own hideLoading below
        // refreshes the video instead.
        rootFragment?.hideLoading()
    }

    override fun hideLoading() {
        rootFragment?.refreshVideo()
    }

    override fun onPlayingTimeChanged(currentPlayingTime: Long) {
        rootFragment?.updatePlayingTime(currentPlayingTime)
    }

    override fun onTimeAmountChanged(timeAmount: Long) {
        // The amount is passed unchanged to skipTime, so its sign and unit are up to the caller.
        rootFragment?.skipTime(timeAmount)
    }

    override fun finish() {
        // Cached responses are cleared before the base finish on every finish path.
        alarmApplication.clearResponses(GetEventHistoryV2VideoResponse::class.java)
        super.finish()
    }

    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        // A video fragment gets the action bar back, a fresh toolbar setup and branding text bound
        // into the toolbar; any other fragment hides the action bar and, in landscape, the system
        // UI.
        if (isVideoFragment(alarmFragment)) {
            supportActionBar?.show()
            setupToolbar()

            val toolbarTextView = binding.videoModalToolbar.brandingText.toolbarTextLayout
            bindBranding(fragment = alarmFragment, brandingTextView = toolbarTextView)
        } else {
            if (isLandscape) hideSystemUI()
            supportActionBar?.hide()
        }
    }

    /**
     * Footer visibility requests are ignored.
     */
    override fun setFooterVisibility(visibility: Int) {}
}
