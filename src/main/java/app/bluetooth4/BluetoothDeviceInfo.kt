package app.bluetooth4

/**
 * deviceClass is nullable, so implementations may report no class of device.
 */
interface BluetoothDeviceInfo {

    /**
     * Return the device name.
     */
    val name: String

    /**
     * Return the Bluetooth Class of Device of this Bluetooth device
     */
    val deviceClass: Int?
}
