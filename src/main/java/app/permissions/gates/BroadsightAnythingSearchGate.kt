package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/***
 * Broadsight "Anything" Search is available when this capability is granted.
 */
class BroadsightAnythingSearchGate :
    PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Independent of BroadsightLlmSearchGate, so passing this implies nothing about the LLM
        // capability.
        return (permissionsManager.isGranted(Capability.BROADSIGHT_ANYTHING_SEARCH))
    }
}
