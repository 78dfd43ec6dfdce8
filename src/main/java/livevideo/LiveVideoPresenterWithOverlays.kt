/*
 * Extends the multi-camera live video presenter with overlay-aware control lists, a feature gate
 * built from current screen state, and autoplay when one camera is shown. The constructor unpacks
 * one parameter bundle into the base class and keeps the bundle so that later overrides can read
 * its combo-player flag. Each control list takes the base class's list, passes it through the
 * current layout screen state, and returns that result.
 */
package livevideo

import app.camera.settings.CameraSettingsManagerHolder
import app.camera.settings.VideoFeatureGate
import app.camera2.CameraMember
import app.layout.LayoutManagerState
import app.layout.ViewHolderFactory
import app.livevideo.presenter.LiveVideoPresenter
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2
import app.livevideo.presenter.LiveVideoPresenterConstructorParams
import app.video.live2.LiveVideoView
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder

class LiveVideoPresenterWithOverlays(
    liveVideoPresenterConstructorParams: LiveVideoPresenterConstructorParams
) : LiveVideoPresenter(
    liveVideoPresenterConstructorParams.liveVideoPresenterListener,
    liveVideoPresenterConstructorParams.application,
    liveVideoPresenterConstructorParams.googleSignInManager,
    liveVideoPresenterConstructorParams.shouldPlaySoundByDefault,
    liveVideoPresenterConstructorParams.controlVisibilityTimer,
    liveVideoPresenterConstructorParams.currentPlayer,
    liveVideoPresenterConstructorParams.uiThreadHandler,
    liveVideoPresenterConstructorParams.provider
) {
    /**
     * A bare constructor parameter is visible only during construction, so it is stored here for
     * use by the overrides.
     */
    private val constructorParams = liveVideoPresenterConstructorParams
    /**
     * Builds a new gate on each call, reading whether a feature screen is active at that moment.
     */
    override fun createFeatureGate(): VideoFeatureGate {
        return VideoFeatureGate(
            constructorParams.isMVTUComboPlayer,
            ViewHolderFactory.isFeatureScreenActive(),
            CameraSettingsManagerHolder.settingsManager
        )
    }

    override fun showSingleCamera(
        view: LiveVideoView,
        camera: CameraMember,
        preDashboardOptimization: CameraPreviewPlaceholder?
    ) {
        // The base class sets up the view first, and playback starts only afterwards.
        super.showSingleCamera(view, camera, preDashboardOptimization)
        // Both checks must pass; an offline camera or one without autoplay allowed only gets the
        // base class's display.
        if (isCameraOnline(camera) && isAutoplayAllowed(camera)) {
            startPlayback(camera)
        }
    }

    override fun getAllControls(): List<CameraControl2?> {
        // The busy flag is true while streaming or loading, and the base class's controls go in as
        // an ordered set, so repeated entries count once.
        return LayoutManagerState.getScreenState().getButtonsWithAudio(
            controlsEnabled,
            isStreaming(null) || isLoading(null),
            super.getAllControls().toMutableSet(),
            constructorParams.isMVTUComboPlayer
        )
    }

    fun getMaxCameraCount(): Int {
        // Returns -1 whatever the presenter's state.
        return -1
    }

    override fun canUseOverlays(): Boolean {
        // The base class's check is required; after it, either overlays enabled globally or a
        // stacked layout allowed for this player type is enough.
        return super.canUseOverlays() && (OverlayFactory.isEnabled() || LayoutManagerState.isStackedAllowed(
            constructorParams.isMVTUComboPlayer
        ))
    }

    override fun getFixedControls(): List<CameraControl2?> {
        // The audio flag is true only when audio can be toggled and state of charge is enabled.
        return LayoutManagerState.getScreenState().getDefaultButtons(
            controlsEnabled,
            audioTogglable && isStateOfChargeEnabled(),
            constructorParams.isMVTUComboPlayer
        )
    }

    override fun getStreamingControls(): List<CameraControl2?> {
        // The base class's streaming controls go in as an ordered set, and the screen state picks
        // the buttons for this player type.
        return LayoutManagerState.getScreenState()
            .getButtonsForPlayer(
                super.getStreamingControls().toMutableSet(),
                constructorParams.isMVTUComboPlayer
            )
    }
}
