/*
 * Supplies default, mostly empty SleepScreen callbacks for camera views and keeps one piece of
 * state: a live flag derived from the latest SytaTor state, false until the first update.
 * Subclasses read the flag through isLive() and supply collectButtonViews(), whose views
 * showItems() passes to ViewAnimator2 to show or hide together.
 */
package app.camera.view

import android.view.View
import camera.light.ui.CameraLightUiState
import app.camera2.CameraMember
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2 as ControlButton
import app.lock3.LockState
import app.resources2.StringResources
import app.siren.SytaTor
import app.ui.cameraoverlay.OpenButtonState
import app.ui.setAccessibilityDescriptions
import app.util2.ViewAnimator2
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

abstract class CameraViewBase : SleepScreen {
    private var live: Boolean = false

    override fun onAction(state: LockState) {
    }

    override fun dismiss() {
    }

    /**
     * Active and Inactive take their own showButton; Pending, Shown and PendingStop count as live
     * and Hidden does not. The when has no else, so any new SytaTor subtype must be mapped here
     * before it compiles.
     */
    override fun onCameraStateChanged(camera: CameraMember, state: SytaTor) {
        live =
                when (state) {
                    is SytaTor.Active -> state.showButton
                    is SytaTor.Inactive -> state.showButton
                    is SytaTor.Pending -> true
                    is SytaTor.Shown -> true
                    is SytaTor.Hidden -> false
                    is SytaTor.PendingStop -> true
                }
    }

    override fun onCameraLightStateChanged(camera: CameraMember?, state: CameraLightUiState) {
    }

    override fun onOpenButtonChanged(camera: CameraMember, state: OpenButtonState) {
    }

    protected fun isLive(): Boolean {
        return live
    }

    override fun refresh() {
    }

    /**
     * Buttons that collectButtonViews cannot resolve are left out, so only the views it returns
     * are animated.
     */
    override fun showItems(buttons: List<ControlButton>, shouldShow: Boolean) {
        val views = collectButtonViews(buttons)
        if (shouldShow) {
            ViewAnimator2.showAll(views)
        } else {
            ViewAnimator2.hideAll(views)
        }
    }

    abstract fun collectButtonViews(buttons: List<ControlButton>): List<View>

    /**
     * Only sets the button hint and the expanded hint for accessibility; open so subclasses can
     * replace it.
     */
    open fun setupPresetsButton(presetsButton: TintableImageView) {
        val context = presetsButton.context
        val buttonHint = context.getString(StringResources.lights_presets)
        val expandedHint = context.getString(StringResources.accessibility_card_view_preset_options)
        presetsButton.setAccessibilityDescriptions(buttonHint, expandedHint)
    }
}
