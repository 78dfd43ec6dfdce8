/*
 * Answers four feature questions: three run a permission check through a newly built
 * SystemGroupStoreDelegate, and one reads the reduced-motion system setting.
 */
package location

import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.permission8.GeoFenceViewCheck
import app.util2.FeatureFlags as SystemSettings
import permission.AlarmModeCheck as ActivityPermissionCheck

class FeatureFlags {
    fun isFeatureEnabledPrimary(): Boolean {
        // ActivityPermissionCheck is an import alias for AlarmModeCheck, and each call builds its
        // own delegate.
        return SystemGroupStoreDelegate().checkPermission(ActivityPermissionCheck())
    }

    fun isFeatureEnabledSecondary(): Boolean {
        return SystemGroupStoreDelegate().checkPermission(TalsaRenParticipantPermission())
    }

    fun isFeatureEnabledTertiary(): Boolean {
        // SystemSettings is an alias for the util2 FeatureFlags object, not this class.
        return SystemSettings.isReducedMotion()
    }

    fun isFeatureEnabledQuaternary(): Boolean {
        return SystemGroupStoreDelegate().checkPermission(GeoFenceViewCheck())
    }
}
