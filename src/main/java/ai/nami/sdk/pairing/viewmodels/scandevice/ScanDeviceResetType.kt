/*
 * Reset kinds carried by the ResetState intent of the scan-device screen.
 */
package ai.nami.sdk.pairing.viewmodels.scandevice

enum class ScanDeviceResetType {
    BluetoothDisconnected,
    FoundDevice
}
