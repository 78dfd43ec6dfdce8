package bluetooth

import android.app.Activity
import bluetooth.permission.PermissionGroup

/**
 * Both check methods return Satisfied or exactly one Unsatisfied reason. Callers can test
 * isSatisfied before branching on the reason.
 */
interface BluetoothRequirements {

    /**
     * Checks if all requirements for Bluetooth are satisfied.
     *
     * @return [Unsatisfied] result specifying or [Satisfied] object
     */
    fun checkRequirements(permissions: List<PermissionGroup>): BluetoothRequirementResult

    /**
     * Checks if all provided [permissions] are granted.
     *
     * @param permissions to be checked for.
     *
     * @return [Unsatisfied] result specifying or [Satisfied] object
     */
    fun checkPermissions(permissions: List<PermissionGroup>): BluetoothRequirementResult

    /**
     * @return true if [BluetoothAvailability] is [BluetoothAvailability.BT_AVAILABLE] otherwise false
     */
    fun isBluetoothEnabled(): Boolean

    /**
     * @return true if all required scan permissions are granted.
     */
    fun hasScanPermissions(): Boolean

    /**
     * @return true if all required connect permissions are granted.
     */
    fun hasConnectPermissions(): Boolean

    /**
     * Checks if permission rationale should be shown.
     *
     * @param activity to retrieve rationale.
     *
     * @return true if rationale should be shown otherwise false.
     */
    fun shouldShowPermissionRationale(activity: Activity?): Boolean
}
