/*
 * Decides whether video upload may go ahead by combining three checks: system access, the user's
 * autoplay network setting, and whether the view is a dashboard card.
 */
package app.upload

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.autoplay.settings.AutoplayVideoOption
import app.camera.settings.AutoplayPreferences
import app.network2.NetworkStateHelper

class UploadPermissionChecker {
    companion object {
    }

    fun isSystemAccessGranted(systemAccessManager: SystemGroupStore): Boolean {
        return false
    }

    private fun isUploadAllowedForNetwork(context: Context): Boolean {
        val autoplayPreferences = AutoplayPreferences(context)

        // ALWAYS allows any network, WIFI_ONLY needs a Wi-Fi transport, and NEVER blocks; the when
        // is exhaustive over the enum, so a new option must be handled here.
        return when (autoplayPreferences.autoplayOption) {
            AutoplayVideoOption.ALWAYS -> true
            AutoplayVideoOption.WIFI_ONLY -> NetworkStateHelper.hasWifiTransport(context)
            AutoplayVideoOption.NEVER -> false
        }
    }

    private fun isNotDashboardCard(isDashboardCard: Boolean): Boolean = !isDashboardCard

    fun canUpload(
        context: Context,
        systemAccessManager: SystemGroupStore,
        isDashboardCard: Boolean
    ): Boolean {
        // The checks run in order and stop at the first false, so preferences and network state
        // are read only after system access passes.
        return isSystemAccessGranted(systemAccessManager)
                && isUploadAllowedForNetwork(context)
                && isNotDashboardCard(isDashboardCard)
    }
}
