/*
 * Base fragment acting as the view of a video presenter: subclasses supply the concrete widgets
 * through abstract properties, and this class wires clicks, spinners, gestures and dialogs to
 * presenter calls and applies the presenter's callbacks to those widgets. Subclasses must call
 * initializeControls once their widgets exist. The arguments bundle doubles as shared state:
 * configureCamera writes the selected camera's identifier, device id and SD and thumbnail support,
 * which the settings spinner and thumbnail search read back. Date selection is a chain:
 * setDateRange opens a date picker tagged 1, onActivityResult sends code 1 to onDatePicked, which
 * opens a time picker tagged 2, and code 2 goes to handleInitializeResult.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.camera.spinner.CameraSelectionListener
import app.camera.spinner.CameraSpinnerAdapter
import app.controller.LoginCommandHandler
import app.devices.ui.TextViewUtils
import app.model3.Precision
import app.model3.TimeConstraint
import app.permissions.gates.VideoSettingsRedesignGate
import pickers.DatePickerModel
import pickers.TimePickerModel
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.screen2.ScreenId
import app.security.WebRequest
import app.settings3.ItemSelectedListener
import app.settings3.SettingsDropdownAdapter
import app.settings3.SettingsMenuItem
import app.ui.binding2.NoCellDataBinding
import app.ui.binding2.NoPermissionsBinding
import app.ui.binding2.NoVideoRecordingBinding
import app.ui.binding2.ReplayControlsBinding
import app.ui.binding2.TroubleshootBinding
import app.ui.binding2.VideoGoToLiveBinding
import app.util2.ColorAnimations
import dialogs.DialogFactory
import app.util2.QueryParamBuilder
import app.util2.adjustDateUtc
import app.util2.isSameDayLocal
import app.video.gesture.DoubleTapGestureListener
import app.video.gesture.DoubleTapPositionalListener
import app.video.gesture.VideoGestureDetector
import app.video.gesture.VideoScaleGestureListener
import activityhistory.permissions.ThumbnailSearchPermission
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.BaseVideoModalPresenter
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.DownstreamAudioButton
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayPauseButton
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.BaseVideoFragmentMvp
import com.lorvirio.alarmmobile.android.fragment.VideoSettingsOldFragment
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import playbackspeed.PlaybackSpeedAdapter
import playbackspeed.PlaybackSpeedSelectedListener
import debounce.ActionCallbacks
import debounce.StateCallbacks
import video.controls.SoundToggleState
import video.playback.CameraIdentity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Base fragment of the video modal. Live video, historical video playback,
 * and camera selection take place here.
 */
abstract class BaseVideoModalFragment : BaseVideoFragmentMvp<LoginCommandHandler, BaseVideoModalView, BaseVideoModalPresenter>(),
    BaseVideoModalView,
    CameraSelectionListener,
    ItemSelectedListener,
    PlaybackSpeedSelectedListener,
    StateAwareSpinner.SpinnerEventsListener,
    StateCallbacks,
    ActionCallbacks {

    companion object

    /**
     * Set by showTimeline when the settings screen opens and saved under SETTINGS_KEY, so a
     * recreated fragment calls refreshCameras in onCreate; resetFlags clears it whenever the
     * settings spinner is rebuilt.
     */
    private var settingsOpened: Boolean = false
    /**
     * Set by resumePlayback when recording rules open and saved under RECORDING_RULES_KEY, so a
     * recreated fragment releases the presenter in onCreate; cleared together with settingsOpened.
     */
    private var recordingRulesOpened: Boolean = false

    /**
     * Click calls presenter.showControls; showLiveDate disables it and hideCameraMenu enables it
     * again.
     */
    abstract val btnToday: LinearLayout

    /**
     * Nullable: when absent, attachAudioButton and showState do nothing.
     */
    abstract val icnVolume: DownstreamAudioButton?

    abstract val icnVolumeContainer: View

    /**
     * Its visibility is read on every container click and surface tap as the current shown state
     * of the controls.
     */
    abstract val btnPlayPause: PlayPauseButton

    abstract val controlsGroup: Group

    abstract val btnForward: ImageView

    abstract val btnRewind: ImageView

    abstract val btnForwardOverlayWrapper: ImageView

    abstract val btnRewindOverlayWrapper: ImageView

    /**
     * Gets a fresh PlaybackSpeedAdapter in each setPlaybackSpeeds call; disabled alongside
     * btnToday while live.
     */
    abstract val playbackSpeedSpinner: StateAwareSpinner

    abstract val txtToday: AlarmTextView

    abstract val backButton: ImageView?

    abstract val goToLiveBinding: VideoGoToLiveBinding?

    abstract val cameraSpinner: StateAwareSpinner

    /**
     * Handed to both the date and the time picker.
     */
    abstract val unitTimeZone: TimeZone

    /**
     * Filled and shown by showPermissionRationale, hidden by hideSettings.
     */
    abstract val noPermissionsBinding: NoPermissionsBinding?

    abstract val noRecordingBinding: NoVideoRecordingBinding?

    abstract val controlViews: List<View>

    /**
     * Gets its adapter only when shouldShowCameraSettings is true, otherwise it is made invisible;
     * showPlayButton makes it visible again.
     */
    abstract val settingsSpinner: StateAwareSpinner

    /**
     * A tap on the background reports the controls' state to the presenter, as a surface tap does.
     */
    abstract val parentLayout: ConstraintLayout

    /**
     * Shown by showLiveView, hidden by onPlaybackStarted; hidePlaybackSpeeds points its click at
     * presenter.resetTimeline and hideDatePicker removes that listener.
     */
    abstract val nextButton: ImageView?

    abstract val shouldShowCameraSettings: Boolean

    /**
     * Made visible by pausePlayback and stopPlayback, hidden by showNoVideo and showChangeCamera.
     */
    abstract val loadingView: ProgressBar

    /**
     * Receives the double tap, gesture and scale detectors built in enablePlayback; scale
     * detection is switched off in onDestroyView and hideSpeedMenu.
     */
    abstract val videoPlayerContainer: VideoPlayerContainer

    /**
     * Replay overlay: disablePlayback shows it with a click handler, hideSurface hides it and
     * removes the handler.
     */
    abstract val replayBinding: ReplayControlsBinding?

    abstract val troubleshootBinding: TroubleshootBinding?

    abstract val noCellDataBinding: NoCellDataBinding?

    abstract val icnCloseLandscape: ImageView?

    abstract val txtDate: AlarmTextView

    /**
     * Overlay text styled from the player height in setCameraName and emptied by
     * hideLiveIndicator.
     */
    abstract val cameraName: AlarmTextView

    abstract val onScreenDateTime: AlarmTextView

    abstract val videoPreview: ImageView

    /**
     * Holds the camera name and date overlay; setCameraName shows it, hideLiveIndicator sets it to
     * GONE.
     */
    abstract val tooltipsLayout: LinearLayout

    /**
     * Hosts the SynchronousSurfaceView; onPause, updateLiveDate and hidePlaybackSpeeds empty it,
     * which detaches the surface.
     */
    abstract val videoFixedAspectRatioLayout: DynamicAspectRatioFrameLayout

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun shouldRegisterListener(): Boolean {
        return true
    }

    /**
     * Arguments reach the presenter before any saved flag is acted on. A missing key reads as
     * false, so on a first creation, or when neither screen was open at save time, only
     * loadArguments runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { presenter?.loadArguments(it) }
        savedInstanceState?.let {
            if (savedInstanceState.getBoolean("SETTINGS_KEY")) {
                refreshCameras()
            }
            if (savedInstanceState.getBoolean("RECORDING_RULES_KEY")) {
                releasePresenter()
            }
        }
    }

    /**
     * The presenter reads back what onSaveInstanceState stored, which it wrote only during a
     * configuration change.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { presenter.restoreState(it) }
    }

    /**
     * Each flag is written only when true, so a later restore sees false for a screen that was not
     * open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (settingsOpened) {
            outState.putBoolean("SETTINGS_KEY", true)
        }
        if (recordingRulesOpened) {
            outState.putBoolean("RECORDING_RULES_KEY", true)
        }
        super.onSaveInstanceState(outState)
        // Presenter state goes into the bundle only when the activity is being recreated for a
        // configuration change, not on other saves.
        if (isChangingConfigs()) {
            presenter.saveState(outState)
        }
    }

    /**
     * Not called here; every step reads the abstract widgets, so subclasses call it only after
     * those views exist.
     */
    protected fun initializeControls() {
        setupClickListeners()
        populateSettingsSpinner()
        attachAudioButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerThumbnailSearchResult()
    }

    /**
     * Listens on the activity's fragment manager under the result key prefix plus the thumbnail
     * search screen id; tying it to viewLifecycleOwner removes the listener when the view is
     * destroyed.
     */
    private fun registerThumbnailSearchResult() {
        val id = ScreenId.THUMBNAIL_SEARCH.value
        val key = "WEB_VIEW_FRAGMENT_RESULT_KEY" + id
        requireActivity().supportFragmentManager.setFragmentResultListener(
            key,
            viewLifecycleOwner
        ) { _, resultBundle ->
            val result = resultBundle.getLong("EXTRA_EMBER_WEB_VIEW_TIME_RESULT", -1L)
            // -1 is the default for a missing long, so a result without a time is ignored.
            if (result != -1L) {
                presenter?.onTimestampChanged(result)
            }
        }
    }

    /**
     * Registers this fragment as the button's listener, which is how onConfirm and onCancel get
     * called.
     */
    private fun attachAudioButton() {
        icnVolume?.setButtonListener(this, icnVolumeContainer)
    }

    /**
     * False when the fragment is detached and has no activity.
     */
    private fun isChangingConfigs(): Boolean {
        val currentActivity = activity
        return currentActivity != null && currentActivity.isChangingConfigurations
    }

    /**
     * Copies only the selected camera identifier from the arguments, using an empty string when
     * absent, then installs the given bundle as the new arguments along with whatever else it
     * holds.
     */
    override fun restoreState3(outState: Bundle) {
        val identifier: String = arguments?.getString("SELECTED_CAMERA_IDENTIFIER") ?: ""
        outState.putString("SELECTED_CAMERA_IDENTIFIER", identifier)
        setArgumentsBundle(outState)
    }

    /**
     * A result without an intent is ignored, as is any request code other than 1 (the date
     * picker's) and 2 (the time picker's).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        intent?.let { anIntent ->
            val args: Bundle? = anIntent.getBundleExtra("extra_args")
            when (requestCode) {
                1 -> onDatePicked(resultCode, args)

                2 -> handleInitializeResult(resultCode, args)
            }
        }

    }

    /**
     * Acts only on result code 1 with arguments. The range and selection arrive as epoch
     * milliseconds, and the picked day is rebuilt from year, month and day. With recordings from
     * the 3rd to the 10th, picking the 3rd limits the time to MIN from the first recording,
     * picking the 10th limits it to MAX up to the last, and picking the 5th leaves the picker
     * unrestricted.
     */
    private fun onDatePicked(resultCode: Int, args: Bundle?) {
        if (resultCode == 1 && args != null) {
            val maxDate = Date(args.getLong("MAX_DATE"))
            val minDate = Date(args.getLong("MIN_DATE"))
            val selectedDate = Date(args.getLong("SELECTED_DATE"))
            val selectedDay = Date()
                .adjustDateUtc(args.getInt("DATE_PICKER_YEAR"), args.getInt("DATE_PICKER_MONTH"), args.getInt("DATE_PICKER_DAY"))

            // A picked day that matches the first or last recording day limits the selectable time
            val constraint: TimeConstraint? = when {
                // MIN is tested first, so when the first and last recordings fall on the same day
                // the picker gets only the lower bound.
                minDate.isSameDayLocal(selectedDay) -> TimeConstraint(Precision.MIN, minDate)
                maxDate.isSameDayLocal(selectedDay) -> TimeConstraint(Precision.MAX, maxDate)
                else -> null
            }

            constraint?.let {
                showDialog(
                    DialogFactory.createTimePickerDialog(
                        TimePickerModel(
                            selectedDate,
                            0,
                            listenerTag,
                            2,
                            args,
                            it,
                            unitTimeZone
                        )
                    )
                )
                // Returning here keeps the unrestricted picker below from also opening.
                return
            }
            // timeZone is named because the constraint argument before it is left out.
            showDialog(
                DialogFactory.createTimePickerDialog(
                    TimePickerModel(
                        selectedDate,
                        0,
                        listenerTag,
                        2,
                        args,
                        timeZone = unitTimeZone
                    )
                )
            )
        }
    }

    /**
     * Only result code 1 with non-null arguments makes the presenter initialize.
     */
    private fun handleInitializeResult(resultCode: Int, args: Bundle?) {
        if (resultCode == 1) {
            args?.let { presenter?.initialize(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onPause() {
        super.onPause()
        // The surface is detached on every pause; setSurfaceView attaches one again.
        videoFixedAspectRatioLayout.removeAllViews()
        // Tells the presenter whether this pause comes from a configuration change.
        presenter?.onConfigurationChanged(isChangingConfigs())
    }

    /**
     * Only logs, through two calls with the customer id, the second passing false; the presenter
     * is not called.
     */
    override fun selectCamera(cameraIdentifier: String) {
        logEvent(customerId, cameraIdentifier)
        logEventWithFlag(customerId, cameraIdentifier, false)
    }

    override fun showCameras(camerasNamesTypesList: List<CameraIdentity>) {
        populateCameraSpinner(camerasNamesTypesList)
    }

    /**
     * Sets up the go-to-live overlay through updateLiveDate, then disables the today and speed
     * controls until hideCameraMenu enables them.
     */
    override fun showLiveDate(liveDateString: String, cameraIdentifier: String) {
        updateLiveDate(liveDateString, cameraIdentifier)
        goToLiveBinding?.let {
            it.noRecordingIcon.visibility = View.VISIBLE
            it.goToLiveBackButton.visibility = View.INVISIBLE
        }

        btnToday.isEnabled = false
        playbackSpeedSpinner.isEnabled = false
    }

    override fun onLoading() {
        presenter?.onScrubStarted()
    }

    /**
     * The pattern renders UTC with XXX as Z, so epoch 0 becomes 1970-01-01T00:00:00Z. Without
     * configureCamera having run, the device id falls back to -1 and SD support to false. The
     * chosen time comes back through the listener registered in registerThumbnailSearchResult.
     */
    override fun setSelectedDate(currentSelectedDate: Date) {
        val dateFormatter = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            Locale.US
        )
        // Fixing UTC keeps the string independent of the device's time zone.
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val selectedCameraDeviceId = arguments?.getInt("SELECTED_CAMERA_DEVICE_ID", -1) ?: -1
        val selectedCameraSupportsSD = arguments?.getBoolean("SELECTED_CAMERA_SUPPORTS_SD", false) ?: false
        val date = dateFormatter.format(currentSelectedDate)

        val queryParams = QueryParamBuilder()
            .addParam("time", date)
            .addParam("isSdCard", selectedCameraSupportsSD)
            .toQueryString()

        openFragment(
            EmberWebViewFragment.newInstanceWithTitle(
                ScreenId.THUMBNAIL_SEARCH.value,
                StringResources.video_settings_thumbnail_search,
                selectedCameraDeviceId.toString(),
                true,
                queryParams
            ), true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerContainer.setScaleGestureDetectorEnabled(false)
    }

    override fun showPlaybackControls() {
        cameraSpinner.isEnabled = false
    }

    /**
     * Result code 3 is set before finishing; when detached nothing happens.
     */
    override fun showRefresh() {
        (activity as? Activity)?.let {
            it.setResult(3)
            it.finish()
        }
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun clearSelection() {
        showBanner(getString(StringResources.stream_cannot_be_played), true, 0)
    }

    override fun showNoVideo() {
        loadingView.visibility = View.INVISIBLE
    }

    override fun showChangeCamera() {
        loadingView.visibility = View.INVISIBLE
    }

    /**
     * Shown until showFullScreen hides it; nothing happens without the binding.
     */
    override fun showErrorMessage(errorMessage: String) {
        noCellDataBinding?.text?.text = errorMessage
        noCellDataBinding?.elements?.visibility = View.VISIBLE
    }

    override fun hideError() {
        showBanner(getString(StringResources.video_no_settings_permissions), true, 1)
    }

    override fun showInvalidDate(invalidDateString: String) {
        noRecordingBinding?.timestamp?.text = invalidDateString
    }

    override fun showFullScreen() {
        noCellDataBinding?.elements?.visibility = View.GONE
    }

    /**
     * Makes the close button visible and clickable; its click goes to presenter.onResume.
     */
    override fun hideFullScreen() {
        icnCloseLandscape?.let {
            it.visibility = View.VISIBLE
            it.isEnabled = true
        }
    }

    override fun showCameraPicker() {
        showBanner(getString(StringResources.video_no_thumbnail_search_permissions), true, 1)
    }

    override fun resetPlayer() {
        btnForward.visibility = View.INVISIBLE
        btnRewind.visibility = View.INVISIBLE
        btnPlayPause.visibility = View.INVISIBLE
    }

    override fun hidePlayer() {
        controlsGroup.visibility = View.INVISIBLE
        btnForwardOverlayWrapper.visibility = View.INVISIBLE
        btnRewindOverlayWrapper.visibility = View.INVISIBLE
    }

    override fun showDatePicker() {
        showBanner(getString(StringResources.video_no_recording_rules_permissions), true, 1)
    }

    /**
     * Hides the no-recording group and drops the listeners hidePlaybackSpeeds attached, so the
     * buttons stop calling the presenter.
     */
    override fun hideDatePicker() {
        noRecordingBinding?.group?.visibility = View.INVISIBLE
        backButton?.setOnClickListener(null)
        nextButton?.setOnClickListener(null)
    }

    override fun enableSpeedSelection() {
        btnPlayPause.showPlaying()
    }

    override fun showSpeedMenu() {
        backButton?.visibility = View.VISIBLE
    }

    /**
     * Counterpart of switchCameraDevice: hides the troubleshoot overlay and clears both handlers.
     */
    override fun hideSpeedOptions() {
        troubleshootBinding?.let {
            it.layoutElements.visibility = View.INVISIBLE
            it.troubleshootButton.setOnClickListener(null)
            it.retryButton.setOnClickListener(null)
        }
    }

    /**
     * The troubleshoot button passes the device id to presenter.onCameraDeviceChanged; retry calls
     * presenter.onScrubEnded.
     */
    override fun switchCameraDevice(cameraDeviceId: Int) {
        troubleshootBinding?.let {
            it.layoutElements.visibility = View.VISIBLE
            it.troubleshootButton.setOnClickListener { onCameraDeviceClick(cameraDeviceId) }
            it.retryButton.setOnClickListener { onScrubEndClick() }
        }
    }

    /**
     * Nothing happens while detached. The adapter is both the item listener and the source of
     * onPlaybackSpeedSelected callbacks; a null selection leaves the spinner's current position.
     */
    override fun setPlaybackSpeeds(
        speedList: List<SupportedPlaybackSpeed>,
        selectedSpeed: SupportedPlaybackSpeed?
    ) {
        context?.let { ctx ->
            val spinner = playbackSpeedSpinner
            val adapter = PlaybackSpeedAdapter(ctx, speedList, this)
            spinner.setOnItemSelectedListener(adapter)
            spinner.setStateListener(this)
            spinner.adapter = adapter
            selectedSpeed?.let { spinner.setElementSelection(it) }
        }
    }

    /**
     * Removes the double tap listener and scale detector that enablePlayback installed.
     */
    fun hideSpeedMenu() {
        videoPlayerContainer.apply {
            setDoubleTapListener(null as VideoGestureDetector?)
            setScaleGestureDetectorEnabled(false)
            setScaleGestureDetector(null)
        }
    }

    override fun showPlaybackEnded() {
        cameraSpinner.visibility = View.VISIBLE
    }

    /**
     * Entries keep enum order, and onItemSelected matches a picked index against those ordinals.
     * Thumbnail search is listed only when the permission check passes and the arguments mark the
     * camera as supporting it; each entry becomes a text and icon pair.
     */
    private fun populateSettingsSpinner() {
        context?.let { ctx ->

            val isThumbnailEnabled = arguments?.getBoolean("SUPPORTS_THUMBNAIL_SEARCH") ?: false
            val settingsSpinnerElem = settingsSpinner
            settingsSpinnerElem.let { spinner ->
                if (shouldShowCameraSettings) {
                    spinner.adapter = SettingsDropdownAdapter(
                        ctx,
                        SettingsMenuItem.entries
                            .filter {
                                when (it) {
                                    SettingsMenuItem.THUMBNAIL_SEARCH ->
                                        checkPermission(ThumbnailSearchPermission()) &&
                                                isThumbnailEnabled

                                    else -> true
                                }
                            }
                            .map { settingsMenuItem ->
                                getString(settingsMenuItem.textResource) to settingsMenuItem.iconResource
                            },
                        this
                    )
                    spinner.setStateListener(this)
                } else {
                    spinner.visibility = View.INVISIBLE
                }
            }
            // Runs whether or not the spinner is shown, including each time configureCamera
            // rebuilds the spinner.
            resetFlags()
        }
    }

    /**
     * Both overlay texts are sized from the current player height, which is 0 before layout.
     */
    override fun setCameraName(cameraName: String) {
        TextViewUtils.styleOverlayText(this.cameraName, videoFixedAspectRatioLayout.height)
        TextViewUtils.styleOverlayText(onScreenDateTime, videoFixedAspectRatioLayout.height)
        tooltipsLayout.visibility = View.VISIBLE
        this.cameraName.text = cameraName
    }

    /**
     * Sets only accessibility descriptions for the player and the camera spinner.
     */
    override fun setCameraTitle(cameraName: String) {
        videoPlayerContainer.contentDescription = getString(StringResources.accessibility_main_overlay, cameraName)
        cameraSpinner.contentDescription = getString(StringResources.accessibility_camera_selection, cameraName)
    }

    override fun setSpinnerCamera(spinnerCamera: CameraIdentity) {
        cameraSpinner.setElementSelection(spinnerCamera)
    }

    override fun showLoadingIndicator() {
        videoPreview.visibility = View.VISIBLE
    }

    /**
     * Detaches the surface and shows the go-to-live group; its button passes the camera identifier
     * to the presenter and its back button calls onPauseClicked. showPlayer removes the button's
     * handler.
     */
    override fun updateLiveDate(liveDateString: String, cameraIdentifier: String) {
        videoFixedAspectRatioLayout.removeAllViews()
        goToLiveBinding?.let {
            it.goToLiveVideoGroup.visibility = View.VISIBLE
            it.goToLiveButton.setOnClickListener { onCameraIdentifierClick(cameraIdentifier) }
            it.goToLiveBackButton.setOnClickListener { onPauseClick() }
        }
    }

    /**
     * Counterpart of setCameraName: hides the overlay and empties both texts.
     */
    override fun hideLiveIndicator() {
        tooltipsLayout.visibility = View.GONE
        cameraName.text = ""
        onScreenDateTime.text = ""
    }

    override fun showLiveView() {
        nextButton?.visibility = View.VISIBLE
    }

    override fun hideLiveView() {
        videoPreview.visibility = View.INVISIBLE
    }

    override fun setDateText(dateString: String) {
        txtDate.text = dateString
    }

    /**
     * Emptying the layout first keeps at most one surface in it; addView throws if the surface
     * still has another parent.
     */
    override fun setSurfaceView(synchronousSurfaceView: SynchronousSurfaceView) {
        videoFixedAspectRatioLayout.let {
            it.removeAllViews()
            it.addView(synchronousSurfaceView)
        }
    }

    /**
     * Removes the given surface from the layout; null is ignored.
     */
    override fun attachSurface(synchronousSurfaceView: SynchronousSurfaceView?) {
        if (synchronousSurfaceView != null) {
            videoFixedAspectRatioLayout.removeView(synchronousSurfaceView)
        }
    }

    override fun onPlaybackStarted() {
        nextButton?.visibility = View.INVISIBLE
    }

    override fun setCurrentDateTime(dateTime: String) {
        onScreenDateTime.text = dateTime
    }

    /**
     * The range is passed as epoch milliseconds, and 1 is the code onActivityResult sends to
     * onDatePicked.
     */
    override fun setDateRange(
        earliestRecordingDate: Date,
        latestRecordingDate: Date,
        currentSelectedDate: Date
    ) {
        showDialog(
            DialogFactory.createDatePickerDialogFromModel(
                model =
                DatePickerModel(
                    currentSelectedDate,
                    earliestRecordingDate.time,
                    latestRecordingDate.time,
                    0,
                    listenerTag,
                    1,
                    unitTimeZone
                )
            )
        )
    }

    override fun setAspectRatio(aspectRatio: Float) {
        videoFixedAspectRatioLayout.setAspectRatio(aspectRatio)
    }

    override fun getTitleId(): Int {
        return StringResources.video_activity_modal_title
    }

    /**
     * The flag is set before the screen opens, so a state save while it is on top records it; the
     * gate chooses between the two settings fragments.
     */
    override fun showTimeline() {
        settingsOpened = true
        openFragment(
            if (checkPermission(VideoSettingsRedesignGate())) {
                VideoSettingsFragment.newInstance()
            } else {
                VideoSettingsOldFragment.newInstance()
            },
            true
        )
    }

    override fun onSuccess() {
        presenter.startLiveStream()
    }

    /**
     * Called by CameraSpinnerAdapter when a camera is picked.
     */
    override fun onCameraSelected(selectedCameraIdentifier: Identifier<String>) {
        presenter?.selectCamera(selectedCameraIdentifier)
    }

    override fun showTitle(title: String) {
        txtToday.text = title
    }

    override fun showSpinner() {
        txtToday.text = getString(StringResources.calendar_today_txt)
    }

    override fun hideProgress15() {
        txtDate.visibility = View.INVISIBLE
    }

    fun showProgress() {

    }

    override fun showPlayButton() {
        settingsSpinner.visibility = View.VISIBLE
    }

    fun hideLoading2() {
        presenter.hideLoading()
    }

    override fun hideSettings() {
        noPermissionsBinding?.noPermissionsElements?.visibility = View.GONE
    }

    override fun showSettings() {
        btnPlayPause.showPaused()
    }

    /**
     * Opens the troubleshooting web view for the given device with a back arrow.
     */
    override fun selectCameraDevice(cameraDeviceId: Int) {
        openFragment(TroubleshootWebViewFragment.newInstanceWithBackArrow(cameraDeviceId, 20, true), true)
    }

    override fun showLoading() {
        backButton?.visibility = View.INVISIBLE
    }

    /**
     * Hides the whole go-to-live overlay and detaches the go-to-live handler set in
     * updateLiveDate.
     */
    override fun showPlayer() {
        goToLiveBinding?.let {
            it.goToLiveVideoGroup.visibility = View.INVISIBLE
            it.goToLiveBackButton.visibility = View.INVISIBLE
            it.noRecordingIcon.visibility = View.INVISIBLE
            it.goToLiveButton.setOnClickListener(null)
        }
    }

    /**
     * Rewind calls presenter.showError and forward calls presenter.showLoading2, the same calls a
     * right and a left double tap make in enablePlayback.
     */
    private fun setupClickListeners() {
        parentLayout.setOnClickListener(::onContainerClick)
        btnPlayPause.setButtonListener(this)
        btnToday.setOnClickListener(::onControlsToggle)
        btnRewind.setOnClickListener(::onErrorClick)
        btnForward.setOnClickListener(::onLoadingClick)
        icnCloseLandscape?.setOnClickListener(::onResumeClick)
    }

    /**
     * Nothing happens while detached; picks arrive through onCameraSelected, and clicks and focus
     * through onSpinnerClicked and onSpinnerFocused.
     */
    private fun populateCameraSpinner(
        items: List<CameraIdentity>
    ) {
        context?.let { ctx ->
            val spinner = cameraSpinner

            val adapter = CameraSpinnerAdapter(ctx, items, this)
            spinner.setOnItemSelectedListener(adapter)
            spinner.setStateListener(this)
            spinner.adapter = adapter
        }
    }

    /**
     * The gesture detector wraps a DoubleTapGestureListener around the same detector given to
     * setDoubleTapListener; both framework detectors are built with the application context.
     */
    private fun setupGestures(
        doubleTapListener: VideoGestureDetector,
        scaleGestureListener: VideoScaleGestureListener
    ) {
        videoPlayerContainer.setDoubleTapListener(doubleTapListener)
        videoPlayerContainer.setGestureDetector(
            GestureDetector(
                appComponent.context,
                DoubleTapGestureListener(
                    videoFixedAspectRatioLayout,
                    videoPlayerContainer,
                    doubleTapListener
                )
            )
        )
        videoPlayerContainer.setScaleGestureDetector(
            ScaleGestureDetector(appComponent.context, scaleGestureListener)
        )
    }

    private fun releasePresenter() {
        presenter?.release()
    }

    /**
     * An index that matches none of the three ordinals is ignored. RECORDING_RULES and SETTINGS
     * run the same actions onCreate runs for the saved flags.
     */
    override fun onItemSelected(index: Int) {
        when (index) {
            SettingsMenuItem.RECORDING_RULES.ordinal -> releasePresenter()
            SettingsMenuItem.SETTINGS.ordinal -> refreshCameras()
            SettingsMenuItem.THUMBNAIL_SEARCH.ordinal -> onRetryPlayback()
        }
    }

    /**
     * The play/pause visibility stands for whether the controls are shown at the moment of the
     * tap.
     */
    private fun onContainerClick(view: View) {
        presenter?.setControlsVisible(btnPlayPause.visibility == View.VISIBLE)
    }

    private fun onControlsToggle(view: View) {
        presenter?.showControls()
    }

    private fun onErrorClick(view: View) {
        presenter?.showError()
    }

    private fun onLoadingClick(view: View) {
        presenter?.showLoading2()
    }

    private fun onResumeClick(view: View) {
        presenter?.onResume()
    }

    override fun onError() {
        presenter?.onPlayClicked()
    }

    /**
     * Every spinner registered with setStateListener reports here, so the camera, speed and
     * settings spinners share this call and onSpinnerFocused.
     */
    override fun onSpinnerClicked() {
        presenter.hideLoading()
    }

    override fun onSpinnerFocused() {
        presenter.onCameraListLoaded()
    }

    /**
     * The audio button reports a click while muted as onConfirm and a click while unmuted as
     * onCancel; either way the stream's speaker is switched.
     */
    override fun onConfirm() {
        presenter?.toggleSpeaker()
    }

    override fun onCancel() {
        presenter?.toggleSpeaker()
    }

    override fun hideControls() {
        controlViews.forEach { it.visibility = View.INVISIBLE }
    }

    /**
     * Neither player fragment holds a timeline: the fullscreen modal has none, and the
     * non-fullscreen modal's scrubber belongs to its activity's root fragment.
     */
    override fun hideTimeline() {}

    /**
     * Nothing happens when there is no audio button.
     */
    override fun showState(newState: SoundToggleState) {
        icnVolume?.setState(newState)
    }

    private fun onPauseClick() {
        presenter?.onPauseClicked()
    }

    /**
     * With a presenter present, a null speed throws at !!; without one the argument is never read.
     */
    override fun onPlaybackSpeedSelected(selectedPlaybackSpeed: SupportedPlaybackSpeed?) {
        presenter?.selectPlaybackSpeed(selectedPlaybackSpeed!!)
    }

    private fun onRetryPlayback() {
        presenter?.retryPlayback()
    }

    private fun onCameraIdentifierClick(cameraIdentifier: String) {
        presenter?.onCameraIdentifierChanged(cameraIdentifier)
    }

    private fun onCameraDeviceClick(cameraDeviceId: Int) {
        presenter?.onCameraDeviceChanged(cameraDeviceId)
    }

    private fun onScrubEndClick() {
        presenter?.onScrubEnded()
    }

    /**
     * Same presenter call as onScrubEndClick, reached from the replay button set in
     * disablePlayback.
     */
    private fun onReplayScrubEndClick() {
        presenter?.onScrubEnded()
    }

    override fun showPermissionRationale(permissionRes: Int) {
        //Apply rationale text
        noPermissionsBinding?.noPermissionsTxt?.text = getString(permissionRes)
        //Show elements
        noPermissionsBinding?.noPermissionsElements?.visibility = View.VISIBLE
    }

    private fun refreshCameras() {
        presenter?.refreshCameras()
    }

    /**
     * Called from populateSettingsSpinner, which clears the saved-screen flags on each rebuild.
     */
    private fun resetFlags() {
        settingsOpened = false
        recordingRulesOpened = false
    }

    /**
     * The animated path fades each control from opaque to transparent over 300 ms, then hides it
     * and restores alpha to 1 so a later instant show is not invisible.
     */
    override fun setSpeedMenuEnabled(animated: Boolean) {
        if (animated) {
            // Fade the views out, then hide them and restore their alpha
            runAlphaAnimations(
                controlViews,
                from = 1.0f,
                to = 0.0f,
                endAnimationMethod = { view: View ->
                    view.visibility = View.INVISIBLE
                    view.alpha = 1.0f
                }
            )
        } else {
            controlViews.forEach {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Acts only when the no-recording group exists and is INVISIBLE; when it is VISIBLE, GONE or
     * absent nothing changes. The fade-in has no end callback, since fadeView already made the
     * views visible.
     */
    override fun setSeekbarEnabled(animated: Boolean) {
        noRecordingBinding?.group?.let {
            if (it.visibility == View.INVISIBLE) {
                // Fade in and show the views
                if (animated) {
                    runAlphaAnimations(
                        controlViews,
                        from = 0.0f,
                        to = 1.0f
                    )
                } else {
                    controlViews.forEach {
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Reports the controls' state like a container click and returns false to the detector.
     */
    private fun handleSurfaceTouch(view: View, event: MotionEvent): Boolean {
        presenter?.setControlsVisible(btnPlayPause.visibility == View.VISIBLE)
        return false
    }

    /**
     * Values are written only when the fragment has arguments; rebuilding the settings spinner
     * afterwards lets the thumbnail entry follow the new camera's support.
     */
    override fun configureCamera(
        selectedCameraIdentifier: Identifier<String>,
        selectedDeviceId: Int,
        supportsSd: Boolean,
        supportsThumbnailSearch: Boolean
    ) {
        arguments?.let {
            it.putString("SELECTED_CAMERA_IDENTIFIER", selectedCameraIdentifier.id)
            it.putBoolean("SELECTED_CAMERA_SUPPORTS_SD", supportsSd)
            it.putBoolean("SUPPORTS_THUMBNAIL_SEARCH", supportsThumbnailSearch)
            it.putInt("SELECTED_CAMERA_DEVICE_ID", selectedDeviceId)
        }
        populateSettingsSpinner()
    }

    /**
     * Detaches the surface and shows the no-recording group; its back and next buttons call
     * dispose and resetTimeline on the presenter held at this moment, until hideDatePicker clears
     * them.
     */
    override fun hidePlaybackSpeeds() {
        videoFixedAspectRatioLayout.removeAllViews()

        noRecordingBinding?.group?.visibility = View.VISIBLE

        presenter?.let { currentPresenter ->
            backButton?.setOnClickListener { currentPresenter.dispose() }
            nextButton?.setOnClickListener { currentPresenter.resetTimeline() }
        }
    }

    /**
     * Hides both overlays and restores the default 15-second step icons replaced by setPlayIcon
     * and setPlaybackIcon.
     */
    override fun hideMenu() {
        btnForwardOverlayWrapper.visibility = View.INVISIBLE
        btnRewindOverlayWrapper.visibility = View.INVISIBLE
        btnForward.setImageDrawable(getDrawableForTheme(DrawableResources.icn_step_forward_15_sec))
        btnRewind.setImageDrawable(getDrawableForTheme(DrawableResources.icn_step_back_15_sec))
    }

    /**
     * Undoes the disabling done in showLiveDate.
     */
    override fun hideCameraMenu() {
        controlsGroup.visibility = View.VISIBLE
        btnToday.isEnabled = true
        playbackSpeedSpinner.isEnabled = true
    }

    override fun pausePlayback() {
        loadingView.visibility = View.VISIBLE
    }

    /**
     * The flag is set before opening, so a recreation while recording rules are on top releases
     * the presenter.
     */
    override fun resumePlayback() {
        recordingRulesOpened = true
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.VIDEO_RULES,
                StringResources.video_settings_recording_rules
            ), true
        )
    }

    fun onCameraListLoaded() {
        presenter.onCameraListLoaded()
    }

    override fun stopPlayback() {
        controlsGroup.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    override fun hideSurface() {
        replayBinding?.let {
            it.replayLayoutElements.visibility = View.INVISIBLE
            it.btnReplayButton.setOnClickListener(null)
        }
    }

    /**
     * Each call builds new detectors. A single tap goes to handleSurfaceTouch, a left double tap
     * to presenter.showLoading2 and a right one to presenter.showError. The scale listener is
     * registered with both the layout and the tap detector before setupGestures installs
     * everything in the container.
     */
    override fun enablePlayback() {
        videoPlayerContainer.setScaleGestureDetectorEnabled(true)

        val videoGestureDetector =
            VideoGestureDetector(videoFixedAspectRatioLayout)

        videoGestureDetector.setSingleTapConfirmedListener { view, event ->
            handleSurfaceTouch(view, event)
        }

        videoGestureDetector.setDoubleTapPositionalListener(object : DoubleTapPositionalListener {
            override fun onLeftDoubleTap() {
                presenter?.showLoading2()
            }

            override fun onRightDoubleTap() {
                presenter?.showError()
            }
        })

        videoPlayerContainer.setDoubleTapListener(videoGestureDetector)

        val videoScaleGestureListener =

            VideoScaleGestureListener(
                videoFixedAspectRatioLayout,
                videoPlayerContainer,
                videoGestureDetector
            )

        videoFixedAspectRatioLayout.addListener(videoScaleGestureListener)

        videoGestureDetector.addScaleListener(videoScaleGestureListener)

        setupGestures(videoGestureDetector, videoScaleGestureListener)
    }

    override fun disablePlayback() {
        replayBinding?.let {
            it.replayLayoutElements.visibility = View.VISIBLE
            it.btnReplayButton.setOnClickListener {
                onReplayScrubEndClick()
            }
        }
    }

    /**
     * Shows the rewind side with the given icon, hides the forward side and fades the rewind
     * overlay out over 200 ms.
     */
    override fun setPlayIcon(imgSrc: Int) {
        btnForward.visibility = View.INVISIBLE
        btnForwardOverlayWrapper.visibility = View.INVISIBLE
        btnRewind.setImageDrawable(getDrawableForTheme(imgSrc))
        btnRewind.visibility = View.VISIBLE
        btnRewindOverlayWrapper.visibility = View.VISIBLE
        ColorAnimations.animateFadeOut(btnRewindOverlayWrapper, 200L)
    }

    /**
     * Mirror of setPlayIcon for the forward side.
     */
    override fun setPlaybackIcon(imgSrc: Int) {
        btnRewind.visibility = View.INVISIBLE
        btnRewindOverlayWrapper.visibility = View.INVISIBLE
        btnForward.setImageDrawable(getDrawableForTheme(imgSrc))
        btnForward.visibility = View.VISIBLE
        btnForwardOverlayWrapper.visibility = View.VISIBLE
        ColorAnimations.animateFadeOut(btnForwardOverlayWrapper, 200L)
    }

    /**
     * Only announces the time for accessibility; the date text is unchanged.
     */
    override fun setVideoPlaybackTime(videoPlaybackTime: String) {
        txtDate.announceForAccessibility(videoPlaybackTime)
    }

    /**
     * A null request shows nothing; otherwise the request goes to the no-connection dialog.
     */
    override fun <T : WebRequest<*>> showRequest(request: T?) {
        request?.let {
            activityHost.showNoConnectionDialog(StringResources.alert_dialog_no_connection, false, it)
        }
    }

    // Runs the alpha animations of all given views together
    private fun runAlphaAnimations(
        views: List<View>, from: Float, to: Float,
        endAnimationMethod: ((View) -> Unit)? = null
    ) {
        val set = AnimatorSet()
        val animations: MutableList<Animator> = ArrayList()

        views.forEach { animations.add(fadeView(it, from = from, to = to, endAnimationMethod = endAnimationMethod)) }
        // playTogether starts every fade at once; each animator carries its own end listener, so
        // the callback runs once per view.
        set.playTogether(animations)
        set.start()
    }

    private fun fadeView(
        view: View,
        from: Float,
        to: Float,
        endAnimationMethod: ((View) -> Unit)?
    ): ObjectAnimator {
        // Alpha and visibility are set before starting, so a hidden view becomes visible at the
        // start value instead of popping in.
        view.alpha = from
        view.visibility = View.VISIBLE
        val animation = ObjectAnimator.ofFloat(view, View.ALPHA, from, to)
        animation.duration = 300L
        // Android also calls onAnimationEnd after a cancel, so the callback runs when a fade is
        // cut short too.
        animation.addListener(AnimatorEndListener(endAnimationMethod, view))
        return animation
    }
}
