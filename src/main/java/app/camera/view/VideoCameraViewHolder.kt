/*
 * Binds the live-video camera control panel: it finds the control views in the item view, turns
 * each tap into one call on the PanelCommand listener, and applies state pushed in through the
 * CameraViewBase overrides (siren, light, privacy mode, battery, loading, description). Most of
 * the logic drives the system button and its actions popup from a LockState: onAction shows the
 * container, sets popup visibility and highlighting, then handles each state. Long presses on that
 * button go through a gesture detector fed by a touch listener while a progress indicator
 * animates. setSystemButtonEnabled switches the detector and the indicator on and off together.
 */
package app.camera.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.animation.resize.FadeController
import app.camera2.CameraMember
import app.devices.ui.BatteryStatus
import app.doorbell.ui.LongPressDetector
import app.doorbell.ui.ProgressIndicatorAnimator
import app.doorbell.ui.bindItem
import app.doorbell.ui.onLayout
import app.lock3.LockState
import app.livevideo.presenter.LiveVideoPresenter
import app.resources2.R2.ColorResources
import app.resources2.R2.DrawableResources
import app.resources2.R2.StringResources
import app.siren.SytaTor
import app.siren.applyState
import app.siren.bindOnClick
import app.camera.view.PanelController.PanelCommand
import app.ui.binding2.CameraControlsBinding
import app.ui.binding2.LiveVideoCameraBinding
import app.ui.cameraoverlay.CameraPanelState
import app.ui.cameraoverlay.applyBackground
import app.ui.cameraoverlay.applyState
import app.ui.card.ToggleCardItem
import app.util2.ViewAnimator2
import app.util4.setDrawableTint
import camera.light.ui.CameraLightUiState
import camera.light.ui.bindOnClick
import camera.light.ui.updateLightState
import compat.ContextColors
import com.lorvirio.alarmmobile.android.view.ToggleableFab
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

/**
 * Silences lint's check on the touch listener set in setupSystemButton. That listener returns
 * false, so the view's own handling, including its click listener, still runs.
 */
@SuppressLint("ClickableViewAccessibility")
class VideoCameraViewHolder(view: View, private val listener: PanelCommand) : CameraViewBase() {

    /**
     * Assigned in the first init block; the property initializers below read it, so that block
     * must stay above them.
     */
    private val cameraButtons: CameraControlsBinding
    private val cameraNameOverlay: TextView

    init {
        val binding = LiveVideoCameraBinding.bind(view)
        cameraButtons = binding.cameraButtons
        cameraNameOverlay = binding.cameraNameOverlay
    }

    /**
     * Animates the long-press progress indicator; the touch listener starts and stops it, and a
     * finished long press stops it.
     */
    private val longPressHelper = ProgressIndicatorAnimator(cameraButtons.videoSystemButtonLongPressIndicator)
    /**
     * Receives onSystemButtonLongPressEnd as its long-press callback; setSystemButtonEnabled turns
     * its long-press handling on and off.
     */
    private val gestureListener = LongPressDetector(cameraButtons.videoSystemButton, onLongPress = ::onSystemButtonLongPressEnd)
    /**
     * Fades popup status icons: the trigger icon while Triggering, and the polling door or lock
     * icons while Expanded.
     */
    private val highlighter = FadeController()

    /**
     * Runs after the helpers above exist, because setupSystemButton builds its GestureDetector
     * from gestureListener and drives longPressHelper.
     */
    init {
        cameraButtons.talteRixModeView.applyBackground(DrawableResources.background_camera_button)
        setupClickListeners()
        setupPresetsButton(cameraButtons.videoCameraPresetsButton)
        cameraButtons.videoSystemButton.setupSystemButton(view)
    }

    /**
     * Each control maps to exactly one listener call, for example presets to onRetry and
     * fullscreen to onDelete. The siren and light views pass their own value on to onStateChanged
     * and onDataLoaded.
     */
    fun setupClickListeners() = with(cameraButtons) {
        videoCameraPresetsButton.setOnClickListener { listener.onRetry() }
        videoCameraRecordNowButton.setOnClickListener { listener.onError() }
        videoCameraSeasonalButton.setOnClickListener { listener.onSave() }
        videoCameraGridViewToggle.setOnClickListener { listener.onPause2() }
        videoCameraRecordedButton.setOnClickListener { listener.onRefresh() }
        videoCameraFullscreenButton.setOnClickListener { listener.onDelete() }
        sampleAppWebrtcButton.setOnClickListener { listener.onResume() }
        sampleAppRtspButton.setOnClickListener { listener.onStart() }
        sampleAppOespButton.setOnClickListener { listener.onNext() }
        sampleAppSrtpButton.setOnClickListener { listener.onReset2() }
        cameraSirenView.bindOnClick {
            listener.onStateChanged(it)
        }
        cameraLightView.bindOnClick {
            listener.onDataLoaded(it)
        }
        batteryTroubleButton.setOnClickListener { listener.onBack() }
        talteRixModeView.root.setOnClickListener { listener.refreshPrivacyMode() }
    }

    /**
     * Pushes the panel state into the privacy-mode view alone.
     */
    override fun onStateChanged(camera: CameraMember, state: CameraPanelState) {
        cameraButtons.talteRixModeView.applyState(state)
    }

    /**
     * Enabled is read from whether the top controls container is visible, not from a stored flag.
     */
    override fun isEnabled(): Boolean {
        return cameraButtons.topCameraControlsContainer.isVisible
    }

    /**
     * Hides the actions container only when it is visible and fully opaque. At an alpha such as
     * 0.5, it returns without starting a hide.
     */
    override fun dismiss() {
        cameraButtons.videoSystemActionsContainer.apply {
            if (isVisible) {
                if (alpha < 1f) return
                ViewAnimator2.hide(this)
            }
        }
    }

    /**
     * Delegates to updateCameraDescription, so a null description keeps the current overlay text.
     */
    override fun setStatus(shouldShow: Boolean, cameraDescription: String?) {
        updateCameraDescription(shouldShow, cameraDescription)
    }

    /**
     * The seasonal progress bar and the seasonal button swap places: true shows the bar and hides
     * the button, and false does the reverse.
     */
    override fun setVisible(isLoading: Boolean) {
        cameraButtons.viewCameraSeasonalProgressBar.isVisible = isLoading
        cameraButtons.videoCameraSeasonalButton.isVisible = !isLoading
    }

    /** Shows the panel's progress bar, as the page's setLoadingVisible(true) does through setVisible. */
    fun showProgress() = setVisible(true)

    /**
     * Clears any long-press progress left on the system button, passing animate = false.
     */
    override fun refresh() {
        longPressHelper.stopAnimation(animate = false)
    }

    /**
     * Keeps the base handling, then updates the siren view.
     */
    override fun onCameraStateChanged(camera: CameraMember, state: SytaTor) {
        super.onCameraStateChanged(camera, state)
        cameraButtons.cameraSirenView.applyState(state)
    }

    /**
     * Loading is read from whether the bottom controls container is visible.
     */
    override fun isLoading() = cameraButtons.bottomCameraControlsContainer.isVisible

    override fun onCameraLightStateChanged(camera: CameraMember?, state: CameraLightUiState) {
        cameraButtons.cameraLightView.updateLightState(state)
    }

    /**
     * Text is replaced only for a non-null description, so a call with null keeps the old text.
     * Visibility is animated in either case.
     */
    fun updateCameraDescription(shouldShow: Boolean, cameraDescription: String?) {
        val textView = cameraNameOverlay
        cameraDescription?.let { textView.text = it }
        if (shouldShow) {
            ViewAnimator2.show(textView)
        } else {
            ViewAnimator2.hide(textView)
        }
    }

    /**
     * Base setup runs first; the fullscreen and record buttons then get accessibility descriptions
     * from string resources.
     */
    override fun setupPresetsButton(presetsButton: TintableImageView) {
        super.setupPresetsButton(presetsButton)
        cameraButtons.videoCameraFullscreenButton.contentDescription = cameraButtons.root.context.getString(StringResources.fullscreen_live_video)
        cameraButtons.videoCameraRecordNowButton.contentDescription = cameraButtons.root.context.getString(StringResources.record_video_clip)
    }

    /**
     * Maps each requested control to its view and drops any without one. The siren counts only
     * while isLive() is true, and any control not listed falls to else and is dropped. Example:
     * [SIREN, MUTE] while not live gives just the mute icon.
     */
    override fun collectButtonViews(buttons: List<LiveVideoPresenter.CameraControl2>): List<View> = buttons.mapNotNull {
        with(cameraButtons) {
            when (it) {
                LiveVideoPresenter.CameraControl2.BOTTOM_CONTAINER -> bottomCameraControlsContainer
                LiveVideoPresenter.CameraControl2.SEASONAL_CONTAINER -> viewCameraLordaNixContainer
                LiveVideoPresenter.CameraControl2.PRESETS_RECORD_CONTAINER -> containerRecordAndPresets
                LiveVideoPresenter.CameraControl2.PRESETS -> videoCameraPresetsButton
                LiveVideoPresenter.CameraControl2.RECORD_NOW -> videoCameraRecordNowButton
                LiveVideoPresenter.CameraControl2.SEASONAL -> videoCameraSeasonalButton
                LiveVideoPresenter.CameraControl2.GRID_VIEW -> videoCameraGridViewToggle
                LiveVideoPresenter.CameraControl2.RECORDED -> videoCameraRecordedButton
                LiveVideoPresenter.CameraControl2.FULLSCREEN -> videoCameraFullscreenButton
                LiveVideoPresenter.CameraControl2.SIREN -> {
                    if (isLive()) {
                        cameraSirenView.container
                    } else {
                        null
                    }
                }
                LiveVideoPresenter.CameraControl2.LIGHT -> cameraLightView.container
                LiveVideoPresenter.CameraControl2.STATE_OF_CHARGE -> batteryTroubleButton
                LiveVideoPresenter.CameraControl2.MUTE -> videoTwaMuteButtonIcon
                LiveVideoPresenter.CameraControl2.SYSTEM_ACTIONS -> videoSystemActionsContainer
                LiveVideoPresenter.CameraControl2.PRIVACY_MODE -> talteRixModeView.container
                LiveVideoPresenter.CameraControl2.SDK_SAMPLE_APP_LINK_WEBRTC -> sampleAppWebrtcButton
                LiveVideoPresenter.CameraControl2.SDK_SAMPLE_APP_LINK_RTSP -> sampleAppRtspButton
                LiveVideoPresenter.CameraControl2.SDK_SAMPLE_APP_LINK_OESP -> sampleAppOespButton
                LiveVideoPresenter.CameraControl2.SDK_SAMPLE_APP_LINK_SRTP -> sampleAppSrtpButton
                else -> null
            }
        }
    }

    /**
     * Sets the battery button's icon and tint from the BatteryStatus resources, resolving the
     * color without a theme.
     */
    override fun bindView(troubleConditionResource: BatteryStatus) = with(cameraButtons.batteryTroubleButton) {
        setImageResource(troubleConditionResource.iconRes)
        setImageTintColor(resources.getColor(troubleConditionResource.colorRes, null))
    }

    /**
     * Shared steps run before the per-state branch. updateHighlight stops the highlighter for any
     * state but Triggering; for Expanded, updateHighlightedViews then decides whether to fade the
     * polling icons.
     */
    override fun onAction(state: LockState) = with(cameraButtons) {
        val popup = videoSystemActionsPopup
        val systemButton = videoSystemButton
        showSystemActions()
        updateControlsVisibility(state)
        updateHighlight(state)
        when (state) {
            is LockState.Idle -> {
                resetSystemButtonIcon()
                systemButton.setIsOpen(false)
                // Long press is allowed only when the idle state says state.canLongPress.
                setSystemButtonEnabled(state.canLongPress)
            }
            is LockState.Expanded -> {
                // A null readers or locks value leaves that row unbound, and the visibility lines
                // below hide it.
                state.readers?.let { readers ->
                    popup.bindItem(popup.doorLayoutButton, readers, null)
                }
                state.locks?.let { locks ->
                    popup.bindItem(popup.lockLayoutButton, locks, null)
                }
                updateHighlightedViews(state)
                observePopupLayout()
                popup.doorLayoutButton.isVisible = state.readers != null
                popup.lockLayoutButton.isVisible = state.locks != null
                // Long press stays off while the popup is expanded, so only a tap on the system
                // button acts.
                systemButton.setIsOpen(true)
                setSystemButtonEnabled(false)
            }
            is LockState.Triggering -> {
                // Triggering binds the presentable to both the popup and the button icon and
                // disables long press. TriggerState binds only the popup and restores the default
                // icon.
                bindSystemActionsPopup(state.presentable)
                bindSystemButton(state.presentable)
                setSystemButtonEnabled(false)
            }
            is LockState.TriggerState -> {
                bindSystemActionsPopup(state.presentable)
                resetSystemButtonIcon()
                systemButton.setIsOpen(true)
            }
        }
    }

    /**
     * Only Triggering fades the trigger status icon; every other state stops the highlighter with
     * true.
     */
    private fun updateHighlight(state: LockState) = when (state) {
        is LockState.Triggering -> highlighter.fadeImage(cameraButtons.videoSystemActionsPopup.triggerDeviceStatusIcon)
        else -> highlighter.stop(true)
    }

    /**
     * Example: Expanded with locks set and readers null shows the root and lock row and hides the
     * door row and trigger indicator. Triggering shows the root and indicator and hides both rows.
     * Idle hides the root.
     */
    private fun updateControlsVisibility(state: LockState) = with(cameraButtons.videoSystemActionsPopup) {
        val isExpanded = state is LockState.Expanded
        val isTriggerActive = state is LockState.Triggering || state is LockState.TriggerState
        root.isVisible = isTriggerActive || isExpanded
        lockLayoutButton.isVisible = isExpanded && (state as? LockState.Expanded)?.locks != null
        doorLayoutButton.isVisible = isExpanded && (state as? LockState.Expanded)?.readers != null
        triggerDeviceIndicator.isVisible = isTriggerActive
    }

    /**
     * Collects the door and lock icons whose data is polling and starts fading only if the
     * highlighter is not already active. With no polling icon, an active highlighter is stopped.
     * Example: readers polling and locks not fades just the door icon.
     */
    private fun updateHighlightedViews(state: LockState.Expanded) = with(cameraButtons.videoSystemActionsPopup) {
        val doorState: ImageView? = if (state.readers?.polling == true) doorStatusIcon else null
        val lockState: ImageView? = if (state.locks?.polling == true) lockStatusIcon else null
        listOfNotNull(doorState, lockState).takeIf { it.isNotEmpty() }
            ?.let {
                if (!highlighter.isActive) highlighter.fadeViews(*it.toTypedArray())
            } ?: if (highlighter.isActive) highlighter.stop(true) else Unit
    }

    /**
     * Registers a layout callback that reports the popup's width and height to
     * listener.onRangeChanged each time it fires.
     */
    private fun observePopupLayout() = with(cameraButtons.videoSystemActionsPopup) {
        onLayout { width, height ->
            listener.onRangeChanged(width, height)
        }
    }

    private fun showSystemActions() = with(cameraButtons.videoSystemActionsContainer) {
        // If the view is already visible and not transparent, don't display the animation
        if (isVisible && alpha == 1f) return
        ViewAnimator2.show(this)
    }

    /**
     * Toggles long-press detection and the progress animation together so the two stay in step.
     */
    private fun setSystemButtonEnabled(isEnabled: Boolean) {
        gestureListener.setLongPressEnabled(isEnabled)
        longPressHelper.setAnimationEnabled(isEnabled)
    }

    /**
     * Builds a GestureDetector on gestureListener for the system button and tints the button's
     * background white.
     */
    private fun ToggleableFab.setupSystemButton(view: View) {
        val gestureDetector = GestureDetector(view.context, gestureListener)

        backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(view.context, ColorResources.white))
        // Every event goes to the gesture detector; ACTION_UP and ACTION_CANCEL stop the progress indicator, and
        // any other action (down, move) starts it if enabled.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            when {
                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> longPressHelper.stopIfRunning()
                else -> longPressHelper.startIfEnabled()
            }
            // Returning false leaves the event unconsumed, so the button's click handling below
            // still runs.
            false
        }

        // A tap sends onDone when the button reports itself open, and onOpen otherwise.
        setOnClickListener {
            when {
                isOpen() -> listener.onDone()
                else -> listener.onOpen()
            }
        }
    }

    /**
     * Restores the default tap icon and clears the tint that bindSystemButton may have set.
     */
    private fun resetSystemButtonIcon() = with(cameraButtons.videoSystemButton) {
        setImageResource(DrawableResources.icn_doorbell_tap)
        imageTintList = null
    }

    /**
     * Reached through the gesture listener when a long press completes: it stops the indicator,
     * then notifies the listener through onStop.
     */
    private fun onSystemButtonLongPressEnd() {
        longPressHelper.stop()
        listener.onStop()
    }

    /**
     * Shows the presentable's icon on the system button, tinted with presentable.count.
     */
    private fun bindSystemButton(presentable: ToggleCardItem<*, *>) = with(cameraButtons.videoSystemButton) {
        setImageResource(presentable.icon)
        setDrawableTint(presentable.count)
    }

    /**
     * Fills the popup's trigger row with the name, a status icon tinted with presentable.count,
     * and the description text.
     */
    private fun bindSystemActionsPopup(presentable: ToggleCardItem<*, *>) = with(cameraButtons.videoSystemActionsPopup) {
        triggerDeviceName.setText(presentable.title)
        triggerDeviceStatusIcon.setImageResource(presentable.icon)
        triggerDeviceStatusIcon.setDrawableTint(presentable.count)
        triggerDeviceStatus.setText(presentable.description)
    }
}
