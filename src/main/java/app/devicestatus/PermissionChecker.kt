/*
 * Abstraction over the location permission check, letting LocationAvailability take a substitute
 * checker.
 */
package app.devicestatus

internal interface PermissionChecker {
    fun hasLocationPermission(): Boolean
}
