/*
 * Permission check that passes only when the manager reports the LLM_ACTIVITY_SEARCH_CLIENT
 * capability as granted.
 */
package app.permission10

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class LlmSearchPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) =
        permissionsManager.isGranted(Capability.LLM_ACTIVITY_SEARCH_CLIENT)
}
