/*
 * Bundles the dependencies and flags PresenterFactory needs to build any live-video presenter.
 */
package app.livevideo.presenter

import app.camera2.CameraMember
import app.camera2.HandoffStreamSource
import app.core2.AlarmAppContract
import app.googlesignin.GoogleSignInManager
import app.settings.AppSettings
import app.threading.MainThreadExecutor
import app.util3.ControlVisibilityTimer

/**
 * The factory hands this whole object to the overlay presenters, but the plain presenters get only
 * selected fields, and the factory never unpacks isMVTUComboPlayer.
 */
data class LiveVideoPresenterConstructorParams(
        val liveVideoPresenterListener: LiveVideoModel,
        val application: AlarmAppContract,
        val googleSignInManager: GoogleSignInManager,
        val shouldPlaySoundByDefault: Boolean,
        val controlVisibilityTimer: ControlVisibilityTimer<CameraMember>,
        val currentPlayer: HandoffStreamSource,
        val uiThreadHandler: MainThreadExecutor,
        val provider: AppSettings,
        val isMVTUComboPlayer: Boolean)
