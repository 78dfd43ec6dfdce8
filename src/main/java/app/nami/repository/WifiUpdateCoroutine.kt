package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSession
import app.jobs.CreateWifiUpdateSessionCall
import app.mapper.WifiCredentialsMapper

/**
 * Opens a wifi credentials update session for the zone at index.
 */
internal suspend fun ZoneRepository.wifiUpdateCoroutine(
    index: Int,
) = zoneRemoteDataSource.run {
    callApi(
        apiCall = CreateWifiUpdateSessionCall(
            index = index,
            dataSource = zoneRemoteDataSource,
        )
    ).unwrapped(::toWifiSessionData)
}

/**
 * WifiCredentialsMapper does all of the mapping to session data.
 */
private fun toWifiSessionData(r: WifiCredentialsUpdatedSession) = WifiCredentialsMapper.toZoneSessionData(r)
