/*
 * Deletes a Wi-Fi credentials update session for a zone through the zone remote data source. It
 * returns the unwrapped response converted into session data.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSession
import ai.nami.sdk.model.update_wifi.ZoneWifiCredentialsUpdatedSessionData
import app.jobs.deleteWifiUpdateSessionCall
import app.mapper.toZoneSessionData

class WifiCredentialsSessionCoroutine(
    private val holder: ZoneRepository,
    private val zoneId: Int,
    private val sessionId: Long,
) {
    /**
     * Unlike the lambda used for updatePlace, deleteWifiUpdateSessionCall is called here and its
     * result is passed to callApi. The Long sessionId goes through toULong, so a negative value
     * wraps; for example, -1 becomes 18446744073709551615.
     */
    suspend operator fun invoke(): ZoneWifiCredentialsUpdatedSessionData {
        val repository = holder.zoneRemoteDataSource
        // Executes deleteWifiUpdateSessionCall for the given zone and session, then maps the
        // response to ZoneWifiCredentialsUpdatedSessionData.
        return repository.callApi(
            repository.deleteWifiUpdateSessionCall(
                zoneId,
                sessionId.toULong()
            ),
        ).unwrapped(::toWifiCredentialsSession)
    }

    private companion object {
        private fun toWifiCredentialsSession(
            remote: WifiCredentialsUpdatedSession
        ): ZoneWifiCredentialsUpdatedSessionData {
            return remote.toZoneSessionData()
        }
    }
}
