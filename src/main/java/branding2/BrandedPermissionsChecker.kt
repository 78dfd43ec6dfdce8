/*
 * A permission check whose result comes only from a feature toggle; the given permissions manager
 * is ignored.
 */
package branding2

import feature.toggle.FeatureToggle
import feature.toggle.FeatureToggles
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class BrandedPermissionsChecker(
    private val brandedConfigs: FeatureToggle = FeatureToggles.getToggle()
) : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return brandedConfigs.isEnabled
    }

}
