package ai.nami.sdk.pairing.model

/**
 * Data class representing a Thread network.
 *
 * @property networkName The name of the Thread network.
 * @property panId The PAN ID of the Thread network.
 * @property extendedPanId The extended PAN ID of the Thread network.
 * @property channel The channel number of the Thread network.
 * @property version The version of the Thread network.
 * @property extendedAddress The extended address of the Thread network.
 * @property rssi The RSSI (Received Signal Strength Indicator) of the Thread network.
 * @property lqi The LQI (Link Quality Indicator) of the Thread network.
 */
data class NamiThreadNetwork(
    val networkName: String,
    val panId: Int,
    val extendedPanId: Long,
    val channel: Int,
    val version: Int,
    val extendedAddress: Long,
    val rssi: Int,
    val lqi: Int,
)
