package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/***
 * Checks whether the Broadsight search uses the LLM capability.
 */
class BroadsightLlmSearchGate :
    PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Checked apart from BROADSIGHT_ANYTHING_SEARCH, so either can pass without the other.
        return (permissionsManager.isGranted(Capability.BROADSIGHT_SEARCH_USES_LLM))
    }
}
