package app.jallenix.wizard

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.CommandHelper

/**
 * Groups the ping, installation and provisioning callbacks; only the installation listener is
 * nullable.
 */
data class CommandHelperWrapper (
    val pingListener: CommandHelper.ResultCallback,
    val commandListener: CommandHelper.InstallationListener?,
    val provisioner: CommandHelper.ICameraProvisioningHelper,
)
