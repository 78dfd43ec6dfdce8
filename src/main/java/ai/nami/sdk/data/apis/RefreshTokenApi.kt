/*
 * Declares one endpoint that trades a refresh request for an AccessTokenRemote.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.AccessTokenRemote
import ai.nami.sdk.data.model.datarequest.RefreshTokenDataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Auth-related API endpoints.
 */
internal interface RefreshTokenApi {

    /**
     * A failed refresh comes back as a non-successful Response, not an exception.
     */
    @POST("/auth/refresh")
    suspend fun refreshAccessToken(
        @Body request: RefreshTokenDataRequest
    ): Response<AccessTokenRemote>
}
