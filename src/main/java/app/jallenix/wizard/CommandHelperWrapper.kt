/*
 * Bundles the three presenter callbacks used for wireless camera commands into one value; only the
 * installation listener may be null.
 */
package app.jallenix.wizard

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BaseWirelessCameraCommandsPresenter

data class CommandHelperWrapper (
    val pingListener: BaseWirelessCameraCommandsPresenter.ResultCallback,
    val commandListener: BaseWirelessCameraCommandsPresenter.InstallationListener?,
    val provisioner: BaseWirelessCameraCommandsPresenter.ReplacementSource,
)
