/*
 * Checks Bluetooth readiness. Device support comes from the package manager's Bluetooth LE feature
 * flag. The enabled and permission checks are passed to a requirements object that is built once
 * per instance from the same context.
 */
package bluetooth

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

/**
 * [BluetoothValidator] over the app's [AndroidBluetoothRequirements] for Bluetooth LE.
 */
class BluetoothValidatorImpl(private val context: Context) : BluetoothValidator {

    private val requirements: BluetoothRequirements = AndroidBluetoothRequirements(context)

    override fun doesDeviceSupportBluetooth(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    override fun isBluetoothEnabled(activity: Activity?): Boolean = requirements.isBluetoothEnabled()

    override fun hasScanPermissions(): Boolean = requirements.hasScanPermissions()

    /**
     * Scan permissions are checked first, so connect permissions are only queried when scan
     * permissions are held.
     */
    override fun isBluetoothPermissionAllowed(): Boolean =
        requirements.hasScanPermissions() && requirements.hasConnectPermissions()
}
