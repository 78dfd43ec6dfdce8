/*
 * Result of a permission gate check, one value for each grant outcome.
 */
package bluetooth.permission

enum class PermissionStatus {
    BT_PERMISSION_DENIED,
    BT_PERMISSION_GRANTED,
}
