/*
 * Creates a Wi-Fi credentials update session for a zone index through the zone remote data source
 * and maps it to zone session data.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSession
import app.jobs.createWifiUpdateSessionCall
import app.mapper.toZoneSessionData

internal suspend fun ZoneRepository.wifiUpdateCoroutine(
    index: Int,
) = zoneRemoteDataSource.run {
    callApi(
        block = createWifiUpdateSessionCall(index)
    ).unwrapped(::toWifiSessionData)
}

/**
 * Wraps the extension mapper as a plain function so it can be passed to unwrapped by reference.
 */
private fun toWifiSessionData(r: WifiCredentialsUpdatedSession) = r.toZoneSessionData()
