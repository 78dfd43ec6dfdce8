package bluetooth

import bluetooth.permission.PermissionGroup

/**
 * Callback interface for Bluetooth requests.
 */
interface BluetoothRequestCallback {
    /**
     * Called when the request require permissions to be granted by the user.
     *
     * @param permissions The list of permissions to be granted.
     */
    fun onPermissionsRequired(permissions: List<PermissionGroup>)

    /**
     * Called when bluetooth is off.
     */
    fun onBluetoothDisabled()

    /**
     * Called when the request is cancelled or is not able to resolve.
     */
    fun onRequestCancelled()
}
