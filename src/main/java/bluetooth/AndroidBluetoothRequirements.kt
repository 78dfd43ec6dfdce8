/*
 * Decides whether Bluetooth work can proceed by checking, in a fixed order, hardware feature
 * support, granted permission groups and adapter on-state, and returns either Satisfied or the
 * first failure as an Unsatisfied result. checkRequirements and checkPermissions share
 * evaluateRequirements and differ only in whether the adapter state is checked. Adapter state
 * comes from the injected btStateDetector, by default a BluetoothAdapterStateChecker. Permission
 * lists go through btPermissionChecker, while the scan and connect queries use the PermissionGroup
 * extension against context directly.
 */
package bluetooth

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import app.logging.Logger2
import bluetooth.permission.ContextPermissionChecker
import bluetooth.permission.PermissionChecker
import bluetooth.permission.PermissionGroup
import bluetooth.permission.hasGroupPermissions

internal class AndroidBluetoothRequirements(
    private val context: Context,
    private val btStateDetector: BitmapLoader = BluetoothAdapterStateChecker(),
    private val btPermissionChecker: PermissionChecker = ContextPermissionChecker(context),
    private val isLowEnergy: Boolean = true,
) : BluetoothRequirements {

    /**
     * Resolved once at construction from the system BluetoothManager, then passed to the state
     * detector on each isBluetoothEnabled call.
     */
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private fun hasPermissions(permissions: List<PermissionGroup>): Boolean {
        return btPermissionChecker.hasAllPermissions(permissions)
    }

    private fun hasBluetoothFeature(): Boolean {
        return with(context.packageManager) {
            when {
                // Low-energy mode requires the BLE feature; otherwise the classic Bluetooth
                // feature is enough.
                isLowEnergy -> hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                else -> hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
            }
        }
    }

    /**
     * Checks stop at the first failure. A device lacking the feature and also missing permissions
     * reports only BluetoothNotSupported, and a disabled adapter is reported only once the
     * permissions pass.
     */
    private fun evaluateRequirements(
        permissions: List<PermissionGroup>,
        ignoreBluetoothEnabledState: Boolean
    ): BluetoothRequirementResult {
        if (!hasBluetoothFeature()) {
            Logger2.warn("Bluetooth Requirement error: DeviceNotSupported")
            return Unsatisfied.BluetoothNotSupported
        }

        if (!hasPermissions(permissions)) {
            Logger2.warn("Bluetooth Requirement error: PermissionNotGranted for permissions - $permissions")
            return Unsatisfied.PermissionsNotGranted(permissions)
        }

        if (!ignoreBluetoothEnabledState && !isBluetoothEnabled()) {
            Logger2.warn("Bluetooth Requirement error: BluetoothNotEnabled")
            return Unsatisfied.BluetoothDisabled
        }

        return BluetoothRequirementResult.Satisfied
    }

    override fun checkPermissions(permissions: List<PermissionGroup>): BluetoothRequirementResult {
        return evaluateRequirements(permissions, ignoreBluetoothEnabledState = true)
    }

    override fun shouldShowPermissionRationale(activity: Activity?): Boolean {
        // True only when scan permissions are missing and no location permission asks for a
        // rationale; a null activity counts as no rationale.
        return !hasScanPermissions() && !hasRationale(activity)
    }

    override fun checkRequirements(permissions: List<PermissionGroup>): BluetoothRequirementResult {
        return evaluateRequirements(permissions, ignoreBluetoothEnabledState = false)
    }

    override fun isBluetoothEnabled(): Boolean {
        // Both BT_NOT_SUPPORTED and BT_NOT_ENABLED map to false.
        return btStateDetector.getAvailability(adapter) == BluetoothAvailability.BT_AVAILABLE
    }

    override fun hasScanPermissions(): Boolean {
        return PermissionGroup.ScanGroup.hasGroupPermissions(context)
    }

    override fun hasConnectPermissions(): Boolean {
        return PermissionGroup.ConnectGroup.hasGroupPermissions(context)
    }

    fun hasRationale(activity: Activity?): Boolean {
        return PermissionGroup.locationPermissions.any { permission ->
            activity?.shouldShowRequestPermissionRationale(permission) == true
        }
    }
}
