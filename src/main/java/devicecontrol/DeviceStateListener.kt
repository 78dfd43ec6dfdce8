/*
 * Receives requested device state changes by id, target state and name, and can be reset.
 */
package devicecontrol

interface DeviceStateListener {

    fun onDeviceStateRequested(deviceId: Int, desiredState: Int, deviceName: CharSequence)

    fun reset()
}
