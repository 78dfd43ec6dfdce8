/*
 * Access levels per Capability: read them, set them, and take a separate copy.
 */
package permissions6

interface PermissionsManager {
    fun isGranted(permission: Capability): Boolean

    fun setLevel(permission: Capability, value: AccessLevel)

    fun hasReadWrite(permission: Capability): Boolean

    fun copy(): PermissionsManager
}
