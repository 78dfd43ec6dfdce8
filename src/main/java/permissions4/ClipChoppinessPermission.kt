package permissions4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Permission check that passes when [Capability.ANDROID_CLIP_CHOPPINESS_FIXES] is granted.
 */
internal class ClipChoppinessPermission : PermissionCheck {
  /**
   * The result comes straight from the manager on every call; nothing is cached here.
   */
  override fun check(permissionsManager: PermissionsManager) =
    permissionsManager.isGranted(Capability.ANDROID_CLIP_CHOPPINESS_FIXES)
}
