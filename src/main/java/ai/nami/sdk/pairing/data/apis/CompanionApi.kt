/*
 * Retrofit endpoint that activates a session code by its path id, returning the raw Response so
 * callers check HTTP status.
 */
package ai.nami.sdk.pairing.data.apis

import ai.nami.sdk.pairing.data.model.ActiveSessionRemote
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface CompanionApi {
    @POST("/session-codes/{sessionCodeId}/activate")
    suspend fun activate(@Path("sessionCodeId") sessionCode: String): Response<ActiveSessionRemote>
}
