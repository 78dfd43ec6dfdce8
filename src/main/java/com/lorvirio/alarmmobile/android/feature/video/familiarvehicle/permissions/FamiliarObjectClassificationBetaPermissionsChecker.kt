/*
 * Grants the familiar-object classification beta feature only when the permissions manager reports
 * that exact capability as granted.
 */
package com.lorvirio.alarmmobile.android.feature.video.familiarvehicle.permissions

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class FamiliarObjectClassificationBetaPermissionsChecker : PermissionsChecker {

    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.FAMILIAR_OBJECT_CLASSIFICATION_BETA)
    }
}
