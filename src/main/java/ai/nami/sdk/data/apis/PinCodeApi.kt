/*
 * Declares place-scoped endpoints that create, update, list, delete and uniqueness-check pin
 * credentials, plus one that fetches hashing parameters. The same CreatePinCodeRequest body serves
 * create, update and the uniqueness check. Calls returning Response<Unit> report their outcome
 * through the HTTP status alone.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.datarequest.CreatePinCodeRequest
import ai.nami.sdk.data.model.pin_credentials.GetHashingParamsResponse
import ai.nami.sdk.data.model.pin_credentials.GetPlacePinCredentialResponse
import ai.nami.sdk.data.model.pin_credentials.RemotePlacePinCredential
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Pin Code-related API endpoints.
 */
internal interface PinCodeApi {

    @POST("/places/{place_id}/pin_credentials")
    suspend fun createPinCode(
        @Path("place_id") placeId: Int,
        @Body request: CreatePinCodeRequest
    ): Response<Unit>

    /**
     * Unlike create, update returns the stored credential.
     */
    @PUT("/places/{place_id}/pin_credentials/{id}")
    suspend fun updatePinCredential(
        @Path("place_id") placeId: Int,
        @Path("id") pinId: Int,
        @Body request: CreatePinCodeRequest
    ): Response<RemotePlacePinCredential>

    @GET("/places/{place_id}/pin_credentials/hashing_params")
    suspend fun getHashingParams(
        @Path("place_id") placeId: Int
    ): Response<GetHashingParamsResponse>

    /**
     * Returns no body, so the status code is the only answer to the uniqueness check.
     */
    @POST("/places/{place_id}/pin_credentials/unique")
    suspend fun verifyPinCredentialUniqueness(
        @Path("place_id") placeId: Int,
        @Body request: CreatePinCodeRequest
    ): Response<Unit>

    @GET("/places/{place_id}/pin_credentials")
    suspend fun getPlacePinCredentials(
        @Path("place_id") placeId: Int
    ): Response<GetPlacePinCredentialResponse>

    @DELETE("/places/{place_id}/pin_credentials/{id}")
    suspend fun deletePinCredential(
        @Path("place_id") placeId: Int,
        @Path("id") pinId: Int
    ): Response<Unit>
}
