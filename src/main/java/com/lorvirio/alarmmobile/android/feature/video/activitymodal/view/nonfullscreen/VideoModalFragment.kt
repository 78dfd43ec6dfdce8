/*
 * Runs a non-full-screen video player as the view side of a presenter: calls from the presenter
 * are passed on to the host activity through two listener interfaces, and user actions go back to
 * the presenter. Its settings arrive as a parcelable in the arguments bundle and are read in
 * onCreate before the base class's onCreate, with a built-in default when absent. Views come from
 * one main binding inflated in onCreateView and several included-layout bindings bound in
 * onViewCreated and dropped in onDestroyView; the overridden properties expose them to the base
 * class. Full screen is a separate activity launched for a result, whose codes either close the
 * host or restore the presenter's state from the returned extras.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.BundleCompat
import app.ui.binding2.NoCellDataBinding
import app.ui.binding2.NoPermissionsBinding
import app.ui.binding2.NoVideoRecordingBinding
import app.ui.binding2.ReplayControlsBinding
import app.ui.binding2.TroubleshootBinding
import app.ui.binding2.VideoGoToLiveBinding
import app.ui.binding2.VideoModalPlayerBinding
import app.eventhistory.model.EventHistoryItemPresentable
import app.util2.DateTimeUtils
import video.controls.ActivityButtonState
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen.VideoModalPresenter
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen.VideoModalPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalFragment
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.fullscreen.VideoModalFullScreenActivity
import app.video.playback.PlaybackCallbacks
import activityhistory.datepicker.DateSelectionListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.DownstreamAudioButton
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayPauseButton
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import java.util.Date
import java.util.TimeZone

/**
 * Most overrides either return a view from a binding or forward one call to the host listeners or
 * the presenter.
 */
class VideoModalFragment : BaseVideoModalFragment(), VideoModalView {

    companion object {
        /**
         * Each key here must match the key that reads it back: EXTRA_PROPERTIES is read in
         * onCreate, and the whole bundle is passed on to the full-screen activity. removePresenter()
         * runs only after the arguments are attached.
         */
        fun newInstance(showBackArrow: Boolean, deviceIdString: String, playDateMillis: Long, extraProperties: ActivityHistoryExtraProperties): VideoModalFragment {
            val videoModalFragment = VideoModalFragment()
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow)
            bundle.putString("SELECTED_CAMERA_IDENTIFIER", deviceIdString)
            bundle.putLong("SELECTED_CAMERA_PLAY_DATE", playDateMillis)
            bundle.putParcelable("EXTRA_PROPERTIES", extraProperties)
            videoModalFragment.arguments = bundle
            videoModalFragment.removePresenter()

            return videoModalFragment
        }
    }

    /**
     * Assigned in onCreateView, so reading any getter that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: VideoModalPlayerBinding

    /**
     * This and the other nullable bindings are non-null only between onViewCreated and
     * onDestroyView.
     */
    private var noVideoRecordingBinding: NoVideoRecordingBinding? = null

    private var replayControlsBinding: ReplayControlsBinding? = null

    private var troubleshootViewBinding: TroubleshootBinding? = null

    /**
     * Both listeners are the host activity, set in onAttach and never cleared here, so their
     * null-safe calls are no-ops only before attach.
     */
    private var dateSelectionListener: DateSelectionListener? = null

    private var scrubberListener: PlaybackCallbacks? = null

    private var videoGoToLiveBinding: VideoGoToLiveBinding? = null

    private var noPermissionsViewBinding: NoPermissionsBinding? = null

    private var noCellDataViewBinding: NoCellDataBinding? = null

    /**
     * Extra views that controlViews appends to its fixed list; filled by hideOverlay and emptied
     * in onDestroyView.
     */
    private val extraViews: MutableList<View> = mutableListOf()

    /**
     * Holds the same values as the fallback in onCreate and is used only until onCreate replaces
     * it.
     */
    private var extraProperties = ActivityHistoryExtraProperties(
        customerId,
        false,
        true,
        true,
        DateTimeUtils.defaultTimeZone().id
    )

    // Result codes reported back by the full-screen activity
    private val fullScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // Code 1 makes the host return result 2 and close, the same outcome as selectCamera.
            1 -> {
                activity?.apply {
                    setResult(2)
                    finish()
                }
            }
            // Code 3 closes the host without setting a result.
            3 -> {
                activity?.finish()
            }
            // Code 4 replaces this fragment's arguments with the returned extras; with no result
            // intent, arguments becomes null and restoreViewState receives null.
            4 -> {
                val data = result.data
                arguments = data?.extras

                (presenter as VideoModalPresenter).restoreViewState(arguments)
            }
        }
    }

    override val cameraSpinner: StateAwareSpinner
        get() = viewBinding.spinnerCameras

    /**
     * Rebuilt on every read, so views added later to extraViews or a volume container made visible
     * show up on the next read.
     */
    override val controlViews: List<View>
        get() {
            val controls = mutableListOf(
                viewBinding.viewBottomShadowContainer,
                viewBinding.playPauseButton,
                viewBinding.btnToday,
                viewBinding.txtDate,
                viewBinding.icnFullscreen,
                viewBinding.spinnerCameras,
                viewBinding.spinnerSettings,
                viewBinding.spinnerPlaybackSpeed,
                viewBinding.btnForward,
                viewBinding.btnRewind
            )
            // The elvis binds tighter than ==, so a null or non-Int tag counts as GONE; a tag of
            // View.VISIBLE adds the container, while a tag of View.INVISIBLE or no tag leaves it
            // out.
            if (icnVolumeContainer.tag as? Int ?: View.GONE == View.VISIBLE) {
                controls.add(icnVolumeContainer)
            }
            // Null in layouts without a landscape close icon, and then skipped.
            viewBinding.icnCloseLandscape?.let {
                controls.add(it)
            }
            controls.addAll(extraViews)
            return controls
        }

    override val tooltipsLayout: LinearLayout
        get() = viewBinding.customOsdLayout

    /**
     * Comes from an included binding, so it is null outside the view's lifetime.
     */
    override val backButton: ImageView?
        get() = noVideoRecordingBinding?.backButton

    override val btnForward: ImageView
        get() = viewBinding.btnForward

    override val btnForwardOverlayWrapper: ImageView
        get() = viewBinding.btnForwardWrapper

    override val btnPlayPause: PlayPauseButton
        get() = viewBinding.playPauseButton

    override val btnRewind: ImageView
        get() = viewBinding.btnRewind

    override val btnRewindOverlayWrapper: ImageView
        get() = viewBinding.btnRewindWrapper

    override val btnToday: LinearLayout
        get() = viewBinding.btnToday

    override val cameraName: AlarmTextView
        get() = viewBinding.cameraName

    override val controlsGroup: Group
        get() = viewBinding.controlsGroup

    override val goToLiveBinding: VideoGoToLiveBinding?
        get() = videoGoToLiveBinding

    override val icnCloseLandscape: ImageView?
        get() = viewBinding.icnCloseLandscape

    override val icnVolume: DownstreamAudioButton
        get() = viewBinding.icnVolume

    override val icnVolumeContainer: FrameLayout
        get() = viewBinding.icnVolumeContainer

    override val loadingView: ProgressBar
        get() = viewBinding.loadingView

    override val noCellDataBinding: NoCellDataBinding?
        get() = noCellDataViewBinding

    override val noPermissionsBinding: NoPermissionsBinding?
        get() = noPermissionsViewBinding

    override val noRecordingBinding: NoVideoRecordingBinding?
        get() = noVideoRecordingBinding

    override val nextButton: ImageView?
        get() = noVideoRecordingBinding?.nextButton

    override val onScreenDateTime: AlarmTextView
        get() = viewBinding.onScreenDateTime

    override val parentLayout: ConstraintLayout
        get() = viewBinding.constraintLayout

    /**
     * Not part of the view interface; onTimeScrolled and onPlayerRetry use it alongside the
     * troubleshoot and replay copies of the same label.
     */
    val scrubberSeekTime: AlarmTextView
        get() {
            return viewBinding.txtScrubberSeekTime
        }

    override val playbackSpeedSpinner: StateAwareSpinner
        get() = viewBinding.spinnerPlaybackSpeed

    override val replayBinding: ReplayControlsBinding?
        get() = replayControlsBinding

    override val settingsSpinner: StateAwareSpinner
        get() = viewBinding.spinnerSettings

    /**
     * Read from extraProperties, so it reflects the bundle values only after onCreate.
     */
    override val shouldShowCameraSettings: Boolean
        get() = extraProperties.shouldDisplayCameraSettings

    override val troubleshootBinding: TroubleshootBinding?
        get() = troubleshootViewBinding

    override val txtDate: AlarmTextView
        get() = viewBinding.txtDate

    override val txtToday: AlarmTextView
        get() = viewBinding.txtToday

    /**
     * TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown unit time
     * zone ID falls back to GMT.
     */
    override val unitTimeZone: TimeZone
        get() = TimeZone.getTimeZone(extraProperties.unitTimeZoneId)

    override val videoFixedAspectRatioLayout: DynamicAspectRatioFrameLayout
        get()  = viewBinding.videoFixedAspectRatioLayout

    override val videoPlayerContainer: VideoPlayerContainer
        get() = viewBinding.videoPlayerContainer

    override val videoPreview: ImageView
        get() = viewBinding.videoPreview

    /**
     * Tells the host about the new state first, then updates the toggle icon and its accessibility
     * text, if this layout has one, from the state's resources.
     */
    override fun applyActivityHistoryState(state: ActivityButtonState) {
        dateSelectionListener?.onHistoryStateChanged(state)
        viewBinding.icnOpenCloseActivityHistory?.apply {
            contentDescription = getString(state.contentDescription)
            setImageResource(state.buttonIcon)
        }
    }

    /**
     * Makes the same host call as showTimelineLoading.
     */
    override fun hideLoading() {
        scrubberListener?.onPlaybackStopped()
    }

    /**
     * Passes the current extraProperties, so the presenter sees the bundle values only if it is
     * created after onCreate has run.
     */
    override fun createPresenter(): VideoModalPresenterImpl {
        return VideoModalPresenterImpl(alarmApplication, extraProperties = extraProperties)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hard casts: a host activity that does not implement both DateSelectionListener and
        // PlaybackCallbacks throws ClassCastException here.
        dateSelectionListener = activity as DateSelectionListener
        scrubberListener = (activity as PlaybackCallbacks)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // BundleCompat reads the parcelable with an explicit class, and the result is null when
        // arguments or the key are missing.
        val extraProperties: ActivityHistoryExtraProperties? = arguments?.let {
            BundleCompat.getParcelable(it, "EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java)
        }
        this.extraProperties = extraProperties ?: ActivityHistoryExtraProperties(
            customerId,
            false,
            true,
            true,
            DateTimeUtils.defaultTimeZone().id
        )
        // Called after the assignment so the base class's onCreate already sees the argument
        // values.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is not used; the returned root is the one inflated here, not attached to
        // the container.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = VideoModalPlayerBinding.inflateAndAttach(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The included layouts all bind against the same root view. They are bound before
        // initializeControls and setupClickListeners so that the overridden getters return non-null
        // bindings while those steps run.
        noVideoRecordingBinding = NoVideoRecordingBinding.bind(view)
        replayControlsBinding = ReplayControlsBinding.bind(view)
        troubleshootViewBinding = TroubleshootBinding.bind(view)
        videoGoToLiveBinding = VideoGoToLiveBinding.bind(view)
        noPermissionsViewBinding = NoPermissionsBinding.bind(view)
        noCellDataViewBinding = NoCellDataBinding.bind(view)
        initializeControls()
        setupClickListeners()
    }

    /**
     * The nullable bindings are dropped so their getters return null once the view is gone;
     * viewBinding stays until the next onCreateView reassigns it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        noVideoRecordingBinding = null
        troubleshootViewBinding = null
        replayControlsBinding = null
        videoGoToLiveBinding = null
        noPermissionsViewBinding = null
        noCellDataViewBinding = null
        // Also drops the icon hideOverlay added, so a recreated view starts with only the fixed
        // control list.
        extraViews.clear()
    }

    /**
     * Only the full-screen icon gets a click listener here.
     */
    private fun setupClickListeners() {
        viewBinding.icnFullscreen.setOnClickListener {
            onControlClick(it)
        }
    }

    /**
     * Asks the presenter to persist its view state; does nothing if the presenter is not a
     * VideoModalPresenterImpl.
     */
    private fun onControlClick(view: View) {
        (presenter as? VideoModalPresenterImpl)?.persistViewState()
    }

    /**
     * Moves the presenter to its next playback state, with the same type check as onControlClick.
     */
    private fun onOverlayClick(view: View) {
        (presenter as? VideoModalPresenterImpl)?.advancePlaybackState()
    }

    /**
     * Launches the full-screen activity with the current arguments and extraProperties; its result
     * comes back through fullScreenLauncher.
     */
    override fun onStreamStopped() {
        fullScreenLauncher.launch(
            VideoModalFullScreenActivity.createIntent(
                alarmApplication.context,
                arguments,
                useImmersiveMode = false,
                returningToAdtDashboard = true,
                extraProperties = extraProperties
            )
        )
        // Clears the inline player's child views once the full-screen activity has been launched.
        videoFixedAspectRatioLayout.removeAllViews()
    }

    /**
     * Each of these host callbacks forwards one value or event unchanged; the fragment keeps no
     * copy of the forwarded data.
     */
    override fun onPlaybackEnded() {
        scrubberListener?.onPlaybackReady()
    }

    override fun scrollTimelineTo(timeMillis: Long) {
        dateSelectionListener?.onTimeSelected(timeMillis)
    }

    override fun seekToTime(selectedDateTime: Long) {
        scrubberListener?.setSelectedDateTime(selectedDateTime)
    }

    /**
     * Shows the scrolled time on up to three labels: the main one always, the troubleshoot and
     * replay copies only while their bindings exist.
     */
    override fun onTimeScrolled(scrolledTime: String) {
        scrubberSeekTime.apply {
            visibility = View.VISIBLE
            text = scrolledTime
        }
        troubleshootBinding?.scrubberSeekTime?.apply {
            visibility = View.VISIBLE
            text = scrolledTime
        }
        replayBinding?.txtScrubberSeekTimeReplay?.apply {
            visibility = View.VISIBLE
            text = scrolledTime
        }
    }

    override fun onPlaybackPaused() {
        viewBinding.icnOpenCloseActivityHistory?.visibility = View.GONE
    }

    /**
     * Hides the same three labels that onTimeScrolled shows.
     */
    override fun onPlayerRetry() {
        scrubberSeekTime.visibility = View.GONE
        troubleshootBinding?.scrubberSeekTime?.visibility = View.GONE
        replayBinding?.txtScrubberSeekTimeReplay?.visibility = View.GONE
    }

    override fun onPlayerReady() {
        dateSelectionListener?.onDismiss()
    }

    override fun refresh() {
        scrubberListener?.onRefresh()
    }

    /**
     * Makes the history toggle visible and clickable and appends it to extraViews; each call
     * appends it again, so controlViews lists it once per call until onDestroyView.
     */
    override fun hideOverlay() {
        viewBinding.icnOpenCloseActivityHistory?.apply {
            extraViews.add(this)
            setOnClickListener {
                onOverlayClick(it)
            }
            visibility = View.VISIBLE
        }
    }

    override fun showControls() {
        viewBinding.icnOpenCloseActivityHistory?.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * The host activity's onPlaybackStopped shows the timeline's loading state (its root
     * fragment's showTimelineLoading).
     */
    override fun showTimelineLoading() {
        scrubberListener?.onPlaybackStopped()
    }

    override fun showCameraMenu() {
        dateSelectionListener?.onCancel()
    }

    override fun onDateSelected(selectedDate: Date) {
        dateSelectionListener?.onDateSelected(selectedDate)
    }

    /**
     * After the base selection runs, the host returns result 2 and closes, the same as full-screen
     * result code 1.
     */
    override fun selectCamera(cameraIdentifier: String) {
        super.selectCamera(cameraIdentifier)
        activity?.apply {
            setResult(2)
            finish()
        }
    }

    /**
     * The recording data setters below pass their lists and values straight to the host's
     * PlaybackCallbacks.
     */
    override fun setArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>) {
        scrubberListener?.setArtificialGaps(artificialGaps)
    }

    override fun setCurrentTime(currentPlayingTime: Long) {
        scrubberListener?.setCurrentPlayingTime(currentPlayingTime)
    }

    override fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        scrubberListener?.setPlaybackProperties(playbackProperties)
    }

    override fun setPlayingTime(currentPlayingTime: Long) {
        scrubberListener?.onPlayingTimeChanged(currentPlayingTime)
    }

    override fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>) {
        scrubberListener?.setRecordingIntervals(recordingIntervals)
    }

    override fun setStreamProperties(streamProperties: StreamSource2) {
        scrubberListener?.setStreamProperties(streamProperties)
    }

    override fun setVideoDevice(videoDeviceId: Int) {
        scrubberListener?.onVideoDeviceSelected(videoDeviceId)
    }

    /**
     * These public entry points forward to the presenter and do nothing if it is not a
     * VideoModalPresenter.
     */
    fun onPlayClicked() {
        (presenter as? VideoModalPresenter)?.goLive()
    }

    fun onNextPressed() {
        (presenter as? VideoModalPresenter)?.pauseAutoUpdate()
    }

    fun onPlaybackToggle() {
        (presenter as? VideoModalPresenter)?.resumeAutoUpdate()
    }

    fun onScrubbed(scrolledTime: String) {
        (presenter as? VideoModalPresenter)?.onScrolledTimeChanged(scrolledTime)
    }

    fun seekBy(timeAmount: Long) {
        (presenter as? VideoModalPresenter)?.onTimeAmountChanged(timeAmount)
    }

    fun seekTo(timeMillis: Long) {
        (presenter as? VideoModalPresenter)?.seekToTime2(timeMillis)
    }

    /**
     * Unlike the methods above, this uses a hard cast and throws ClassCastException if the
     * presenter is not a VideoModalPresenter.
     */
    fun selectEventHistoryItem(eventHistoryItem: EventHistoryItemPresentable) {
        (presenter as VideoModalPresenter).onEventSelected(eventHistoryItem)
    }
}
