package app.permissions.gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The Nest camera access that the Nest settings screen accepts beside live video and saved clips.
 * Which capability grants it is given by no file.
 */
class NestFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        throw UnsupportedOperationException("the capability behind NestFeatureGate is given by no file")
}
