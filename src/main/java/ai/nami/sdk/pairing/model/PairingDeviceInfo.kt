/*
 * Groups a device URN with a host and a port, which default to empty strings and zero.
 */
package ai.nami.sdk.pairing.model

data class PairingDeviceInfo(
    val deviceUrn: String = "",
    val deviceHost: String = "",
    val devicePort: Int = 0
)
