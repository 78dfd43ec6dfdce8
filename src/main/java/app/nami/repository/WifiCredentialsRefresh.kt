package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSession
import ai.nami.sdk.model.update_wifi.ZoneWifiCredentialsUpdatedSessionData
import app.mapper.toZoneSessionData
import kotlinx.coroutines.withContext

/**
 * Lists the wifi credentials update sessions, then fetches each session's detail on the
 * owner's dispatcher and copies its updated devices into the listed session.
 */
internal class WifiCredentialsRefresh(private val owner: ZoneRepository) {

    /**
     * Makes one list call plus one detail call per session, so N sessions cost N+1 requests. They
     * run in turn, not in parallel, because map calls each suspend in order.
     */
    suspend fun refresh(): List<ZoneWifiCredentialsUpdatedSessionData> {
        val dataSource = owner.zoneRemoteDataSource

        // Step 1 — list sessions
        val sessionsResp = dataSource.callApi { dataSource.zoneApi.getWifiCredentialUpdateSessions() }
        val sessions: List<WifiCredentialsUpdatedSession> =
            sessionsResp.unwrapped { it.wifiCredentialsUpdatedSessions }

        // Step 2 — for each session, fetch its detail and take its updated devices
        return sessions.map { session ->
            val base = session.toZoneSessionData()
            val sessionId = session.id
            // Only the detail call is moved onto the owner's dispatcher. The list call runs in the
            // caller's context.
            val detail = withContext(owner.dispatcher) {
                dataSource.callApi { dataSource.zoneApi.getWifiCredentialUpdateSession(sessionId) }
                    .unwrapped { it.toZoneSessionData() }
            }
            // Only updatedDevices comes from the detail. Every other field keeps its value from
            // the listed session.
            base.copy(updatedDevices = detail.updatedDevices)
        }
    }
}
