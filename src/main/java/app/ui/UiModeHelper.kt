package app.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import featureflags.DelegatingFeatureFlags

object UiModeHelper {
    /**
     * Checks if dark mode is active in current context.
     */
    @JvmStatic
    fun isContextInDarkMode(context: Context): Boolean = isResourcesInDarkMode(context.resources)

    /**
     * Checks if dark mode is active in current resources.
     */
    @JvmStatic
    fun isResourcesInDarkMode(resources: Resources): Boolean = isDarkModeForResources(resources)

    /**
     * Dark mode is only considered while this flag is enabled; otherwise every check reports light
     * mode.
     */
    @JvmStatic
    fun isDarkModeSetting(): Boolean = DelegatingFeatureFlags.isEnabled()

    /**
     * Follows the app's default night mode when the dark mode flag is on,
     * falling back to the configuration of the given resources; otherwise reports light mode.
     */
    @JvmStatic
    fun isDarkModeForResources(resources: Resources): Boolean = when {
        // An explicit app-wide night mode wins. Following the system, and any other mode, falls
        // back to the night bits of the resources' uiMode.
        isDarkModeSetting() -> when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
        else -> false
    }
}
