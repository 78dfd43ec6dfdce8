/*
 * Fetches one wifi credentials update session from the zone remote data source. It converts the
 * session with toZoneSessionData through a private function reference passed to unwrapped.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSession
import ai.nami.sdk.model.update_wifi.ZoneWifiCredentialsUpdatedSessionData
import app.mapper.toZoneSessionData

/** Single wifi credentials update session fetch, mapped with toZoneSessionData. */
internal class WifiSessionsFetch(
    private val repository: ZoneRepository,
    private val sessionIndex: Int,
) {

    suspend fun fetch(): ZoneWifiCredentialsUpdatedSessionData {
        val dataSource = repository.zoneRemoteDataSource

        return dataSource.callApi {
            // sessionIndex is the argument to getWifiCredentialUpdateSession, the same call
            // WifiCredentialsRefresh makes with a listed session's id.
            dataSource.zoneApi.getWifiCredentialUpdateSession(sessionIndex)
        }.unwrapped(::toSessionData)
    }

    private fun toSessionData(session: WifiCredentialsUpdatedSession): ZoneWifiCredentialsUpdatedSessionData =
        session.toZoneSessionData()
}
