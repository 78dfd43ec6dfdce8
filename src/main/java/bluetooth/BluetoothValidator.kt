package bluetooth

import android.app.Activity

/**
 * What the camera installation screens check before a Bluetooth LE setup: the adapter exists, is
 * on, and the app holds the permissions to scan and connect.
 */
interface BluetoothValidator {

    fun doesDeviceSupportBluetooth(): Boolean

    /** [activity] is the screen asking; the check itself does not need it. */
    fun isBluetoothEnabled(activity: Activity? = null): Boolean

    fun hasScanPermissions(): Boolean

    /** Both the scan and the connect permissions are granted. */
    fun isBluetoothPermissionAllowed(): Boolean
}
