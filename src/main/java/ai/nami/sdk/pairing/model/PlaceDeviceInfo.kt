/*
 * Pairs a device URN with its name, and both are required.
 */
package ai.nami.sdk.pairing.model

data class PlaceDeviceInfo(
    val deviceUrn: String,
    val name: String
)
