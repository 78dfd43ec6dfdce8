/*
 * Pairs a Wi-Fi MAC address, held as a Long, with an rssi value.
 */
package ai.nami.sdk.model

data class NamiDevicePeerInfo(
    val wifiMac: Long,
    val rssi: Int,
)
