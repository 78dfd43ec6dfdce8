/*
 * Retrofit endpoint that exchanges a refresh-token request body for a new access token, returning
 * the raw Response.
 */
package ai.nami.sdk.pairing.data.apis

import ai.nami.sdk.pairing.data.model.AccessTokenRemote
import ai.nami.sdk.pairing.data.model.datarequest.RefreshTokenDataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {
    @POST("/auth/refresh")
    suspend fun refreshAccessToken(@Body request: RefreshTokenDataRequest): Response<AccessTokenRemote>
}
