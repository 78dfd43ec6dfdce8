/*
 * Declares the one endpoint that activates a session code and returns the active session.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.ActiveSessionRemote
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Companion-related API endpoints.
 */
internal interface CompanionApi {
    /**
     * The code is URL-encoded into the path segment.
     */
    @POST("/session-codes/{sessionCodeId}/activate")
    suspend fun activate(
        @Path("sessionCodeId") sessionCode: String
    ): Response<ActiveSessionRemote>
}
