package app.permissions.gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The secondary access that CompositeAccessGate and the video modal's resume check ask for. Which
 * capability grants it is given by no file.
 */
class SecondaryAccessGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        throw UnsupportedOperationException("the capability behind SecondaryAccessGate is given by no file")
}
