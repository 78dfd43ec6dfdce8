/*
 * Maps each screen that can be opened from the Welbenor card to a builder for its Intent; the
 * caller is left to start the returned Intent. Only SETUP_ACTIVITY reads showReactivateProfile,
 * and GENERAL_SETTINGS does not use the context.
 */
package cyvelin

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.ambient.utils.PermissionHelper
import app.notifications.NotificationSettings
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.WelbenorSetupActivity

/**
 * Screens that can be opened from the Welbenor card.
 */
enum class WelbenorSettingsTarget {

    SETUP_ACTIVITY {
        // The flag is stored as a boolean extra under the exact key SHOW_REACTIVATE_PROFILE, so
        // reading it back needs that same key.
        override fun createIntent(context: Context, showReactivateProfile: Boolean): Intent =
            Intent(context, WelbenorSetupActivity::class.java).putExtra(
                    "SHOW_REACTIVATE_PROFILE",
                    showReactivateProfile
            )
    },

    GENERAL_SETTINGS {
        // Builds an implicit intent for the system location source settings action, with no
        // component or extras set.
        override fun createIntent(context: Context, showReactivateProfile: Boolean): Intent =
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    },

    NOTIFICATION_SETTINGS {
        override fun createIntent(context: Context, showReactivateProfile: Boolean): Intent = 
            NotificationSettings.settingsIntent(context)
    },

    DETAILS_SETTINGS {
        // PermissionHelper builds this intent, so the screen it opens is decided there.
        override fun createIntent(context: Context, showReactivateProfile: Boolean): Intent = 
            PermissionHelper.createAppSettingsIntent(context)
    };

    /**
     * Returns a new [Intent] used to handle the specific settings target denoted by [this].
     */
    abstract fun createIntent(context: Context, showReactivateProfile: Boolean): Intent
}
