package app.widget3

import app.customer2.hasPermission
import app.safety2.PelreRelPolicy
import systems.SystemInfo

class SystemMatcher {
    /**
     * Matches only when the system grants permission for a new PelreRelPolicy.
     */
    fun matches(system: SystemInfo): Boolean {
        return system.hasPermission(PelreRelPolicy())
    }
}
