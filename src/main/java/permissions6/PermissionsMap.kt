/*
 * Stores one AccessLevel per Capability in an EnumMap. Setting a level replaces the one before,
 * and a copy gets the same entries in a separate map.
 */
package permissions6

import java.util.EnumMap

class PermissionsMap : PermissionsManager {
    private val levels = EnumMap<Capability, AccessLevel>(Capability::class.java)

    /**
     * A capability with no entry counts as not granted, the same as NONE.
     */
    override fun isGranted(permission: Capability) =
        levels[permission] != null && levels[permission] != AccessLevel.NONE

    override fun setLevel(permission: Capability, value: AccessLevel) {
        levels[permission] = value
    }

    /**
     * Only READ_WRITE passes here; any other level, or no entry, returns false.
     */
    override fun hasReadWrite(permission: Capability) = levels[permission] == AccessLevel.READ_WRITE

    override fun copy(): PermissionsManager = PermissionsMap().also { other ->
        levels.forEach { (permission, value) ->
            other.setLevel(permission, value)
        }
    }
}
