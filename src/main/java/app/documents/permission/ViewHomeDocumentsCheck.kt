package app.documents.permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

// This permission check validates the "VIEW_CHANGE_HOME_DOCUMENTS" capability with isGranted.
class ViewHomeDocumentsCheck: PermissionCheck {

     override fun check(permissionsManager: PermissionsManager): Boolean {
        // Same capability as ChangeHomeDocumentsCheck, but tested with isGranted rather than
        // hasReadWrite.
        return permissionsManager.isGranted(Capability.VIEW_CHANGE_HOME_DOCUMENTS)
    }
}
