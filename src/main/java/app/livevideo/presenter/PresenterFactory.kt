/*
 * Picks and builds the live-video presenter for a device. A feature-screen check chooses between
 * overlay and plain presenters, and the device kind picks the single-video variant for doorbells.
 * Each call builds and returns a new presenter.
 */
package app.livevideo.presenter

import app.devices.ui.DeviceKind
import livevideo.SingleLiveVideoPresenterWithOverlays
import livevideo.LiveVideoPresenterWithOverlays
import app.layout.ViewHolderFactory

object PresenterFactory {

    fun createPresenter(viewHolderTypeEnum: DeviceKind, presenterConstructorParameters: LiveVideoPresenterConstructorParams): LivePresenter {
        // Overlay presenters take the whole parameter bundle, while the plain presenters in the
        // else branch are given individual fields instead.
        if (ViewHolderFactory.isFeatureScreenActive()) {
            // Only DOORBELL selects the single-video variant, and every other DeviceKind gets the
            // general presenter.
            if (viewHolderTypeEnum === DeviceKind.DOORBELL) {
                return SingleLiveVideoPresenterWithOverlays(presenterConstructorParameters)
            } else {
                return LiveVideoPresenterWithOverlays(presenterConstructorParameters)
            }
        } else {
            if (viewHolderTypeEnum === DeviceKind.DOORBELL) {
                // The single presenter is built without googleSignInManager, uiThreadHandler and
                // isMVTUComboPlayer. The arguments are positional, so their order must match its
                // constructor.
                return SingleLiveVideoPresenter(presenterConstructorParameters.liveVideoPresenterListener,
                        presenterConstructorParameters.application,
                        presenterConstructorParameters.shouldPlaySoundByDefault,
                        presenterConstructorParameters.controlVisibilityTimer,
                        presenterConstructorParameters.currentPlayer,
                        presenterConstructorParameters.provider
                )
            } else {
                // Adds googleSignInManager and uiThreadHandler to the doorbell argument list, but
                // still leaves out isMVTUComboPlayer.
                return LiveVideoPresenter(presenterConstructorParameters.liveVideoPresenterListener,
                        presenterConstructorParameters.application,
                        presenterConstructorParameters.googleSignInManager,
                        presenterConstructorParameters.shouldPlaySoundByDefault,
                        presenterConstructorParameters.controlVisibilityTimer,
                        presenterConstructorParameters.currentPlayer,
                        presenterConstructorParameters.uiThreadHandler,
                        presenterConstructorParameters.provider
                )
            }
        }
    }
}
