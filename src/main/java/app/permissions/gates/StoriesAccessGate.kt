package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * PermissionsGate for handling Stories Access.
 * This Gate will verify the check Stories_Access from the user
 */
class StoriesAccessGate :
    PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Passes on a plain grant of STORIES_ACCESS, and read-write is not checked.
        return (permissionsManager.isGranted(Capability.STORIES_ACCESS))
    }
}
