package app.documents.permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

// This permission check validates the "VIEW_CHANGE_HOME_DOCUMENTS" capability with hasReadWrite.
class ChangeHomeDocumentsCheck: PermissionCheck {

     override fun check(permissionsManager: PermissionsManager): Boolean {
        // Same capability as ViewHomeDocumentsCheck, but tested with hasReadWrite rather than
        // isGranted.
        return permissionsManager.hasReadWrite(Capability.VIEW_CHANGE_HOME_DOCUMENTS)
    }
}
