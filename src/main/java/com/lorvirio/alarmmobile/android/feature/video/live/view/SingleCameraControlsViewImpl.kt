/*
 * Binds the camera buttons and camera-name overlay of one video item, forwards each button tap to
 * the listener, and shows or hides groups of controls with fade animations. Flags set by the
 * enable and siren update calls are kept and read later. The top fade-in reads the grid toggle and
 * siren flags, and hiding the overlay reads the grid toggle and recorded flags, so those calls
 * must come first to take effect. The fullscreen button is touched only when the constructor flag
 * allows it. The visibility queries read the containers' current visibility directly.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CameraButtonsBinding
import com.lorvirio.alarmmobile.android.databinding.VideoItemBinding
import com.lorvirio.alarmmobile.android.feature.video.live.model.BottomCameraControlsConfig
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.live.model.TopCameraControlsConfig
import com.lorvirio.alarmmobile.android.feature.video.live.siren.SirenUiState
import com.lorvirio.alarmmobile.android.feature.video.live.siren.attachSirenListener
import com.lorvirio.alarmmobile.android.feature.video.live.siren.updateSytaTor
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.android.util.animateFadeIn
import com.lorvirio.alarmmobile.android.util.animateFadeOut

class SingleCameraControlsViewImpl(
    view: View,
    private val listener: SingleCameraControlsView.SingleCameraControlsViewListener,
    private val hasFullscreenButton: Boolean
) : SingleCameraControlsView {

    private val cameraButtonsBinding: CameraButtonsBinding
    private val cameraNameOverlay: TextView
    /**
     * True for every siren state except Disabled, as set in updateCameraSytaTor; it is read only
     * when the top controls fade in.
     */
    private var showSiren = false
    /**
     * Read by showGridViewToggle and the top fade-in; while this or showRecorded is true,
     * hideCameraOverlayControls leaves the top container alone.
     */
    private var showGridToggle = false
    private var showRecorded = false
    private var showTopControlsOverlay = false

    init {
        // Both bound fields are assigned before initListeners and initAccessibility run, because
        // those methods read cameraButtonsBinding.
        val binding = VideoItemBinding.bind(view)
        cameraButtonsBinding = binding.cameraButtons
        cameraNameOverlay = binding.featureCameraNameOverlay
        initListeners()
        initAccessibility()
    }

    private fun initListeners() {
        cameraButtonsBinding.apply {
            videoCameraPresetsButton.setOnClickListener { listener.presetsButtonClicked() }
            videoCameraRecordNowButton.setOnClickListener { listener.recordNowButtonClicked() }
            videoCameraSeasonalButton.setOnClickListener { listener.seasonalButtonClicked() }
            videoCameraGridViewToggle.setOnClickListener { listener.gridViewToggleButtonClicked(null) }
            videoCameraRecordedButton.setOnClickListener { listener.recordedButtonClicked() }
            videoCameraFullscreenButton.setOnClickListener { listener.fullscreenButtonClicked() }
            // The siren view supplies the state, which is passed to the listener unchanged.
            cameraSirenView.attachSirenListener { state ->
                listener.onCameraSirenClicked(state)
            }
        }
    }

    private fun initAccessibility() {
        cameraButtonsBinding.apply {
            videoCameraFullscreenButton.contentDescription =
                root.context.getString(R.string.fullscreen_live_video)
            videoCameraRecordNowButton.contentDescription =
                root.context.getString(R.string.record_video_clip)
            videoCameraPresetsButton.setTalkBackActionDescription(
                root.context.getString(R.string.lights_presets),
                root.context.getString(R.string.accessibility_card_view_preset_options)
            )
        }
    }

    override fun showTopCameraControlsContainer(config: TopCameraControlsConfig) {
        cameraButtonsBinding.apply {
            // apply is inline, so this return leaves the whole method and no view or flag changes.
            if (!config.showOverlay) return

            showTopControlsOverlay = true

            // Buttons whose takeIf condition fails become null and are dropped, so only supported
            // buttons fade in. The grid toggle and siren use flags from earlier
            // enableGridViewToggle and updateCameraSytaTor calls.
            listOfNotNull(
                topCameraControlsContainer,
                videoCameraFullscreenButton.takeIf { hasFullscreenButton },
                videoCameraRecordNowButton.takeIf { config.isRecordNowSupported },
                videoCameraGridViewToggle.takeIf { showGridToggle },
                videoCameraPresetsButton.takeIf { config.isPanTiltSupported },
                videoCameraRecordedButton.takeIf { config.hasRecordingDevice },
                cameraSirenView.containerCameraSiren.takeIf { showSiren }
            ).animateFadeIn()
        }
    }

    override fun showBottomCameraControlsContainer(config: BottomCameraControlsConfig) {
        cameraButtonsBinding.apply {
            if (config.showOverlay) {
                listOfNotNull(
                    bottomCameraControlsContainer,
                    videoTwaMuteButtonIcon.takeIf { config.showSpeakerButton }
                ).animateFadeIn()
            } else {
                // On hide, the mute icon is faded only if it is currently visible, so an icon that
                // is already hidden is left as it is.
                listOfNotNull(
                    bottomCameraControlsContainer,
                    videoTwaMuteButtonIcon.takeIf { it.isVisible }
                ).animateFadeOut()
            }
        }
    }

    override fun updateCameraName(show: Boolean, cameraName: String?) {
        // A null name keeps the text that was shown before.
        cameraName?.let {
            cameraNameOverlay.text = it
        }
        // Visibility changes only on a real transition, so repeated calls don't restart the fade;
        // for example, show=true while the overlay is visible does nothing.
        if (show) {
            if (!cameraNameOverlay.isVisible) {
                cameraNameOverlay.isVisible = true
                cameraNameOverlay.animateFadeIn()
            }
        } else if (cameraNameOverlay.isVisible) {
            cameraNameOverlay.animateFadeOut()
            cameraNameOverlay.isVisible = false
        }
    }

    /**
     * Fades the overlay buttons out, but not the grid toggle or recorded button themselves. For
     * example, with showGridToggle=true and showRecorded=false, the takeIf fails and the top
     * container stays visible.
     */
    override fun hideCameraOverlayControls() {
        cameraButtonsBinding.apply {
            listOfNotNull(
                videoCameraFullscreenButton.takeIf { hasFullscreenButton },
                cameraSirenView.containerCameraSiren,
                viewCameraLordaNixContainer,
                videoCameraRecordNowButton,
                videoCameraPresetsButton,
                bottomCameraControlsContainer,
                topCameraControlsContainer.takeIf { !showGridToggle && !showRecorded }
            ).animateFadeOut()
        }
    }

    override fun areTopCameraControlsVisible(): Boolean {
        return cameraButtonsBinding.topCameraControlsContainer.isVisible
    }

    override fun areBottomCameraControlsVisible(): Boolean {
        return cameraButtonsBinding.bottomCameraControlsContainer.isVisible
    }

    override fun showFullscreenAndMinimizeButtons(buttonsVisibilityParams: ButtonsVisibilityParams) {
        cameraButtonsBinding.apply {
            if (hasFullscreenButton) {
                // With showOverlayedFullScreenButton=true and isFullscreen=true the result is
                // false, so the button is hidden while already fullscreen.
                videoCameraFullscreenButton.isVisible =
                    buttonsVisibilityParams.showOverlayedFullScreenButton && !buttonsVisibilityParams.isFullscreen
            }
            viewCameraLordaNixContainer.isVisible = buttonsVisibilityParams.showSeasonalContent
        }
    }

    override fun updateSeasonalLoading(inProgress: Boolean) {
        cameraButtonsBinding.apply {
            // The progress bar and the seasonal button are mutually exclusive, so exactly one of
            // them shows.
            viewCameraSeasonalProgressBar.isVisible = inProgress
            videoCameraSeasonalButton.isVisible = inProgress.not()
        }
    }

    override fun enableGridViewToggle(showGridToggle: Boolean) {
        this.showGridToggle = showGridToggle
        // Disabling hides only the toggle; the top container keeps its current visibility.
        if (showGridToggle) showGridViewToggle() else cameraButtonsBinding.videoCameraGridViewToggle.isVisible =
            false
    }

    /**
     * Does nothing unless enabled. Otherwise it resets alpha to 1 and makes the toggle and top
     * container visible at once, without animation.
     */
    override fun showGridViewToggle() {
        if (showGridToggle) {
            cameraButtonsBinding.videoCameraGridViewToggle.alpha = 1f
            cameraButtonsBinding.videoCameraGridViewToggle.isVisible = true
            cameraButtonsBinding.topCameraControlsContainer.isVisible = true
        }
    }

    override fun enableRecordedButton(showRecorded: Boolean) {
        this.showRecorded = showRecorded
        // Disabling hides only the recorded button; the top container keeps its current
        // visibility.
        if (showRecorded) showRecorded() else cameraButtonsBinding.videoCameraRecordedButton.isVisible =
            false
    }

    /**
     * Does nothing unless enabled. Otherwise it resets alpha to 1 and shows the button and top
     * container at once, without animation.
     */
    override fun showRecorded() {
        if (showRecorded) {
            cameraButtonsBinding.videoCameraRecordedButton.alpha = 1f
            cameraButtonsBinding.videoCameraRecordedButton.isVisible = true
            cameraButtonsBinding.topCameraControlsContainer.isVisible = true
        }
    }

    override fun updateCameraSytaTor(camera: CameraMember, state: SirenUiState) {
        // The siren view gets every state, Disabled included; only the flag for the next top
        // fade-in depends on the check.
        showSiren = state !is SirenUiState.Disabled
        cameraButtonsBinding.cameraSirenView.updateSytaTor(state)
    }
}
