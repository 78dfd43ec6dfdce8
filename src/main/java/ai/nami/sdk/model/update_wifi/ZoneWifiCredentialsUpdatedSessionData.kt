/*
 * Describes one update session in a zone, with its status and two device lists, one of updated
 * devices and one of devices holding credentials.
 */
package ai.nami.sdk.model.update_wifi

data class ZoneWifiCredentialsUpdatedSessionData(
    val id: Int = 0,
    val urn: String = "",
    val zoneId: Int = 0,
    val status: String = "",
    val updatedDevices: List<WifiCredentialsUpdatedDeviceData> = emptyList(),
    val wifiCredentialsHoldingDevices: List<WifiCredentialsHoldingDeviceData> = emptyList()
)
