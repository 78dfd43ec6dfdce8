package com.lorvirio.alarmmobile.android.feature.ambient.voice.permission

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class AmbientVoiceReadPermissionChecker(
  private val ambientPermissionsChecker: AmbientPermissionsChecker = AmbientPermissionsChecker()
) : PermissionsChecker {
  override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
    // Both must pass: the general ambient check and read access to AMBIENT_VOICE. If the ambient
    // check fails, the voice lookup is skipped.
    return (ambientPermissionsChecker.hasSufficientPermissions(permissionsManager) &&
      permissionsManager.hasReadPermissions(PermissionEnum.AMBIENT_VOICE))
  }
}
