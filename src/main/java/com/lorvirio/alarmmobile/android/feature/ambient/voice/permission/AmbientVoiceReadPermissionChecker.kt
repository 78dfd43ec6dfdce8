/*
 * Allows ambient voice reading only when the general ambient permission check passes and the
 * AMBIENT_VOICE capability is granted.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class AmbientVoiceReadPermissionChecker(
  private val ambientPermissionsChecker: AmbientPermissionsChecker = AmbientPermissionsChecker()
) : PermissionsChecker {
  override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
    // The && short-circuits, so isGranted is not queried when the ambient check fails.
    return (ambientPermissionsChecker.hasSufficientPermissions(permissionsManager) &&
      permissionsManager.isGranted(Capability.AMBIENT_VOICE))
  }
}
