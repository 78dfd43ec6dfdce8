/*
 * Wraps a list of zone update sessions, which is empty by default.
 */
package ai.nami.sdk.model.update_wifi

data class ZoneWifiCredentialsUpdatedSessionsData(
    val wifiCredentialsUpdateSessions: List<ZoneWifiCredentialsUpdatedSessionData> = emptyList()
)
