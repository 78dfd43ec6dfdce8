package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/***
 * Checks if the Permission to View the Knowledge Base Section is granted.
 */
class KnowledgeBaseViewGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Uses isGranted, not hasReadWrite, like the other View gates here.
        return permissionsManager.isGranted(Capability.VIEW_KNOWLEDGE_BASE)
    }
}
