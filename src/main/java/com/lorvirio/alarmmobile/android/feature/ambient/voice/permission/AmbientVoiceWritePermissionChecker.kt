/*
 * Allows ambient voice writing only when the general ambient check passes and AMBIENT_VOICE has
 * read-write access.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class AmbientVoiceWritePermissionChecker(
  private val ambientPermissionsChecker: AmbientPermissionsChecker = AmbientPermissionsChecker()
) : PermissionsChecker {
  override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
    // Differs from the read checker only in calling hasReadWrite instead of isGranted.
    return (ambientPermissionsChecker.hasSufficientPermissions(permissionsManager) &&
      permissionsManager.hasReadWrite(Capability.AMBIENT_VOICE))
  }
}
