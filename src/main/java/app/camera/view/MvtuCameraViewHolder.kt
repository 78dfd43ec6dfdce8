/*
 * Drives the controls of one video item laid out either as a compact control set (mvtuBinding) or
 * a combo fullscreen set (comboBinding), both built from the same view and the isMVTUComboPlayer
 * flag. Seasonal, enhance and mute helpers are built once from whichever binding exists, and most
 * methods do nothing when their binding is null. Clicks go to the SleepScreenListener, while
 * overlay and name updates go through the MVTUVideoItemViewHolderBindingAdapter.
 * setCameraVisibility reads the status last stored by setCameraStatus, so the status has to be
 * updated first to gate the overlay.
 */
package app.camera.view

import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import app.camera.view.SleepScreen.SleepScreenListener
import app.camera2.CameraMember
import compat.ContextColors
import app.devices.ui.BatteryStatus
import app.layout.ViewHolderFactory
import app.livevideo.presenter.LiveVideoCallbacks
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2 as ControlButton
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.DrawableResources
import app.siren.SytaTor
import app.siren.applyState
import app.siren.bindOnClick
import app.ui.binding2.CameraControlsBinding2
import app.ui.binding2.FullscreenControlsBinding
import app.ui.cameraoverlay.CameraPanelState
import app.ui.cameraoverlay.applyBackground
import app.ui.cameraoverlay.applyState
import app.ui.doorbell.VideoPlaybackState
import app.util2.ViewAnimator2
import com.lorvirio.alarmmobile.android.view.DeviceCardCallbacks
import video.controls2.EnhanceButtonControls
import video.controls2.MuteButtonBinder
import video.controls2.SeasonalButtonState

/**
 * A [CameraViewBase] adapter for MVTU devices.
 *
 */
internal class MvtuCameraViewHolder(
        view: View,
        private val listener: SleepScreenListener,
        private val mvtuVideoItemBindingAdapter: MVTUVideoItemViewHolderBindingAdapter,
        isMVTUComboPlayer: Boolean
) : CameraViewBase() {

    /**
     * May be null; then the seasonal and enhance helpers stay null and every compact-only method
     * does nothing.
     */
    private val mvtuBinding: CameraControlsBinding2? =
        ViewHolderFactory.createCompactCameraHolder(view, isMVTUComboPlayer)

    private val comboBinding: FullscreenControlsBinding? =
        ViewHolderFactory.createComboHolder(view, isMVTUComboPlayer)

    /**
     * A var because setVisible replaces it with the result of switchState().
     */
    private var seasonalViews: SeasonalButtonState? = mvtuBinding?.let {
        SeasonalButtonState.ProgressState(
            seasonalButton = it.seasonalButton,
            seasonalProgress = it.seasonalProgressBar
        )
    }

    private var enhanceViews: EnhanceButtonControls? = mvtuBinding?.let {
        EnhanceButtonControls(
            enhanceWrapperLayout = it.enhanceWrapperLayout,
            enhanceButton = it.enhanceButton,
            enhanceProgress = it.enhanceProgressBar,
            enhanceText = it.enhancedToggleText
        )
    }
    
    /**
     * Prefers the compact mute button and falls back to the combo one, so mute works in either
     * layout; null only when both bindings are null.
     */
    private var muteViews: MuteButtonBinder? =
        mvtuBinding?.let { MuteButtonBinder(it.muteButton) }
        ?: comboBinding?.let { MuteButtonBinder(it.muteButton) }

    // Used to determine whether or not to show the overlay over the camera
    private var cameraStatus: VideoPlaybackState = VideoPlaybackState.NOT_DEFINED

    /**
     * Runs after the property initializers above, since Kotlin executes them in declaration order,
     * so the bindings and helpers are ready here.
     */
    init {
        bindClickListeners()
        applyCameraSirenStyle()
        applyCameraButtonStyle()

        mvtuBinding?.presetsButton?.let { setupPresetsButton(it) }
    }

    /**
     * Gives the compact privacy mode button the mvtu background and a white icon tint.
     */
    private fun applyCameraButtonStyle() {
        mvtuBinding?.privacyModeView?.let {
            it.applyBackground(DrawableResources.background_camera_button_mvtu)
            val color = ContextColors.getColor(it.root.context, ColorResources.white)
            it.talteRixModeButton.setImageTintColor(color)
        }
    }

    /**
     * sirenIcon is force-unwrapped, so a siren view without an icon throws NullPointerException
     * during construction.
     */
    private fun applyCameraSirenStyle() {
        mvtuBinding?.sirenView?.let { sirenView ->
            val imageVisual = sirenView.sirenIcon!!

            val padding = imageVisual.context.resources.getDimensionPixelSize(DimenRes.video_dimen_10)
            imageVisual.setPadding(padding)
            imageVisual.setImageTintColor(
                ContextColors.getColor(imageVisual.context, ColorResources.white)
            )

            val containerPadding = imageVisual.context.resources.getDimensionPixelSize(DimenRes.video_dimen_0)
            sirenView.container.setPadding(containerPadding)
            // The progress bar takes the icon's own layout params object and its left padding, set
            // just above, so it gets the icon's size and inset.
            sirenView.progressBar.layoutParams = imageVisual.layoutParams
            sirenView.progressBar.setPadding(imageVisual.paddingLeft)
        }
    }

    /**
     * Only the compact privacy mode view reflects the panel state; the combo layout ignores it.
     */
    override fun onStateChanged(camera: CameraMember, state: CameraPanelState) {
        mvtuBinding?.privacyModeView?.let { it.applyState(state) }
    }

    /**
     * The compact root, when present, decides alone, and its visibility is returned even if the
     * combo root is visible. Only without it does a visible combo root give true.
     */
    override fun isEnabled(): Boolean {
        mvtuBinding?.root?.let { return it.isVisible }

        comboBinding?.root?.let {
            if (it.isVisible) {
                return true
            }
        }

        return false
    }

    /**
     * isRetry becomes the show flag of setCameraVisibility.
     */
    override fun setStatus(isRetry: Boolean, errorMessage: String?) {
        setCameraVisibility(isRetry, errorMessage)
    }

    fun setMuteListener(listener: DeviceCardCallbacks.DeviceCardCallbacksListener) {
        muteViews?.setListener(listener)
    }

    fun setProgress(showProgressBar: Boolean, blockUi: Boolean) {
        enhanceViews?.updateLoading(showProgressBar, blockUi)
    }

    fun setBottomContainerVisible(shouldShow: Boolean) {
        mvtuBinding?.bottomContainer?.let {
            if (shouldShow) {
                ViewAnimator2.show(it)
            } else {
                ViewAnimator2.hide(it)
            }
        }
    }

    fun setMuteEnabled(isEnabled: Boolean) {
        muteViews?.setMuted(isEnabled)
    }

    /**
     * The bottom container changes only in the compact layout, while mute visibility changes in
     * either.
     */
    fun setBottomVisibility(show: Boolean, animate: Boolean) {
        setBottomContainerVisible(shouldShow = show)
        muteViews?.setVisibilityAnimated(show = show, animate = animate)
    }

    /**
     * The argument is ignored; each call replaces seasonalViews with switchState()'s result.
     */
    override fun setVisible(isLoading: Boolean) {
        seasonalViews = seasonalViews?.switchState()
    }

    /**
     * The overlay and name stay untouched when the status is OFFLINE, or TIMED_OUT in the combo
     * layout; for example TIMED_OUT with only the compact binding still updates them. A null
     * cameraDescription keeps the current name text.
     */
    fun setCameraVisibility(shouldShow: Boolean, cameraDescription: String?) {
        if (cameraStatus != VideoPlaybackState.OFFLINE
            && !(cameraStatus == VideoPlaybackState.TIMED_OUT && comboBinding != null)
        ) {
            mvtuVideoItemBindingAdapter.getOverlayView()?.let {
                if (shouldShow) {
                    ViewAnimator2.show(it)
                } else {
                    ViewAnimator2.hide(it)
                }
            }

            if (cameraDescription != null) {
                mvtuVideoItemBindingAdapter.getNameView()?.text = cameraDescription
            }
        }
    }

    fun setCameraStatus(cameraStatus: VideoPlaybackState) {
        this.cameraStatus = cameraStatus
    }

    fun setEnhanceState(isEnhanced: Boolean, iconColor: Int, show: Boolean?) {
        enhanceViews?.updateState(isEnhanced, iconColor, show)
    }

    /**
     * Updates the base class's live flag first, so later collectButtonViews calls see the new
     * siren state, then restyles the compact siren view with the mvtu backgrounds.
     */
    override fun onCameraStateChanged(camera: CameraMember, state: SytaTor) {
        super.onCameraStateChanged(camera, state)
        mvtuBinding?.sirenView?.let { sirenView ->
            sirenView.applyState(
                state,
                DrawableResources.background_camera_button_mvtu,
                DrawableResources.background_camera_siren_button_mvtu
            )
        }
    }

    /**
     * True only when the compact bottom container exists and is visible; the combo layout always
     * gives false.
     */
    override fun isLoading(): Boolean {
        mvtuBinding?.bottomContainer?.let {
            if (it.isVisible) {
                return true
            }
        }

        return false
    }

    /**
     * Each button is looked up in the compact binding first and in the combo binding only if that
     * gave null; buttons found in neither are skipped, so the list can be shorter than the input.
     * For example, with both bindings, SETTINGS comes from the combo binding while MUTE comes from
     * the compact one.
     */
    override fun collectButtonViews(buttons: List<ControlButton>): List<View> {
        val viewList = mutableListOf<View>()

        buttons.forEach { button ->
            // Option 1: Gives a command view if that button is here
            val mvtuView = mvtuBinding?.let {
                when (button) {
                    ControlButton.PRESETS -> it.presetsButton
                    ControlButton.RECORD_NOW -> it.recordNowButton
                    ControlButton.SEASONAL -> seasonalViews?.getButton()
                    ControlButton.SEASONAL_CONTAINER -> seasonalViews?.getProgress()
                    ControlButton.RECORDED -> it.goToRecordingsButton
                    ControlButton.FULLSCREEN -> it.fullscreenButton
                    ControlButton.MUTE -> it.muteButton
                    ControlButton.STATE_OF_CHARGE -> it.stateOfChargeButton
                    // Returned only while the live flag is set, so the siren is left out after a
                    // Hidden state or an Active or Inactive state without showButton.
                    ControlButton.SIREN -> if (isLive()) it.sirenView.container else null
                    ControlButton.BOTTOM_CONTAINER -> it.bottomContainer
                    ControlButton.PRIVACY_MODE -> it.privacyModeView.container

                    else -> null
                }
            }

            // Only if mvtuView is null, we go for option 2
            val view = mvtuView ?: comboBinding?.let {
                when (button) {
                    ControlButton.RECORDED -> it.goToRecordingsButton
                    ControlButton.FULLSCREEN -> it.fullscreenButton
                    ControlButton.MUTE -> it.muteButton
                    ControlButton.SETTINGS -> it.settingsButton

                    else -> null
                }
            }

            view?.also { viewList.add(it) }
        }

        return viewList
    }

    /**
     * Sets the compact battery button's icon and tint from the BatteryStatus, resolving colorRes
     * with a null theme.
     */
    override fun bindView(troubleConditionResource: BatteryStatus) {
        mvtuBinding?.stateOfChargeButton?.let {
            it.setImageResource(troubleConditionResource.iconRes)
            it.setImageTintColor(it.resources.getColor(troubleConditionResource.colorRes, null))
        }
    }

    fun setMuteVisible(show: Boolean) {
        muteViews?.setVisible(show)
    }

    fun hideEnhanceButton() {
        enhanceViews?.enable()
    }

    /**
     * Hides the adapter's overlay only in the combo layout; with just the compact binding nothing
     * changes.
     */
    fun hideRecordedView() {
        comboBinding?.also { mvtuVideoItemBindingAdapter.getOverlayView()?.visibility = View.GONE }
    }

    /**
     * Only the compact layout has enhance controls, so the combo layout binds nothing here.
     */
    fun bindPresenter(presenter: LiveVideoCallbacks, viewContext: VideoPageViewHolder2) {
        enhanceViews?.bindClickListener(presenter, viewContext)
    }

    /**
     * Calling this again replaces the earlier click listeners. Recordings and fullscreen call
     * onRefresh and onDelete in both layouts, and settings exists only in the combo layout.
     */
    fun bindClickListeners() {
        mvtuBinding?.also {
            it.presetsButton.setOnClickListener { listener.onRetry() }

            it.recordNowButton.setOnClickListener { listener.onError() }
            it.seasonalButton.setOnClickListener { listener.onSave() }
            it.goToRecordingsButton.setOnClickListener { listener.onRefresh() }
            it.fullscreenButton.setOnClickListener { listener.onDelete() }
            it.stateOfChargeButton.setOnClickListener { listener.onBack() }
            it.sirenView.bindOnClick { state -> listener.onStateChanged(state) }
            it.privacyModeView.container.setOnClickListener { listener.refreshPrivacyMode() }
        }

        comboBinding?.also {
            it.goToRecordingsButton.setOnClickListener { listener.onRefresh() }
            it.fullscreenButton.setOnClickListener { listener.onDelete() }
            it.settingsButton.setOnClickListener { listener.onClose2() }
        }
    }
}
