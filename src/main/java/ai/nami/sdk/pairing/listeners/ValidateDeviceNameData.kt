/*
 * Holds a suspend validator that takes a device name and returns nothing.
 */
package ai.nami.sdk.pairing.listeners

public data class ValidateDeviceNameData(
    val validate: suspend (deviceName: String) -> Unit
)
