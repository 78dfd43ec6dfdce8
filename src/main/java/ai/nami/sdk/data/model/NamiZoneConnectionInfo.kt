/*
 * Holds per-zone counts of connected, online and total devices; id defaults to zero.
 */
package ai.nami.sdk.data.model

data class NamiZoneConnectionInfo(
    val id: Int = 0,
    val urn: String,
    val connectedDevice: Int,
    val onlineDevice: Int,
    val deviceCount: Int,
)
