package app.documents.permission

import app.renvenix.DocumentStorageFlag
import permissions6.PermissionCheck
import permissions6.PermissionsManager

// Permission check for accessing home documents; delegates to ViewHomeDocumentsCheck.
class HomeDocumentsAccessCheck(): PermissionCheck{

     override fun check(permissionsManager: PermissionsManager): Boolean {
        DocumentStorageFlag.get()
        // Grants access exactly when ViewHomeDocumentsCheck does; a new check is built on every
        // call.
        return ViewHomeDocumentsCheck().check(permissionsManager)
    }
}
