/*
 * The result depends only on DarkThemeState, passing while the dark theme is not active.
 */
package app.permissions.gates

import app.ui.DarkThemeState
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class NotSignedInGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return (!DarkThemeState.isDarkThemeActive())
    }
}
