/*
 * Declares endpoints for WiFi credential update sessions. A session is created per zone, then read
 * by session id, listed, or has one updated device removed. Each call returns the session or the
 * session list in a Retrofit Response.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSession
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSessions
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Zone-related API endpoints (e.g., WiFi credential updates).
 */
internal interface ZoneApi {

    @POST("/zones/{zoneId}/wi-fi-credential-update-session")
    suspend fun createWifiCredentialUpdateSession(
        @Path("zoneId") zoneId: Int
    ): Response<WifiCredentialsUpdatedSession>

    @GET("/wi-fi-credential-update-sessions/{sessionId}")
    suspend fun getWifiCredentialUpdateSession(
        @Path("sessionId") sessionId: Int
    ): Response<WifiCredentialsUpdatedSession>

    @GET("/wi-fi-credential-update-sessions")
    suspend fun getWifiCredentialUpdateSessions(): Response<WifiCredentialsUpdatedSessions>

    /**
     * The device uid is a String path segment here, though other endpoints send uids as ULong
     * query values. The response is the session after removal.
     */
    @DELETE("/wi-fi-credential-update-sessions/{sessionId}/updated-devices/{deviceUid}")
    suspend fun deleteWifiCredentialUpdateSession(
        @Path("sessionId") sessionId: Int,
        @Path("deviceUid") deviceUid: String
    ): Response<WifiCredentialsUpdatedSession>
}
