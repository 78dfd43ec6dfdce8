/*
 * Declares Retrofit suspend endpoints that create, update, toggle, list and delete automations,
 * each scoped to a place id in the path. Each returns a Retrofit Response, so an HTTP error status
 * arrives as a non-successful Response rather than an exception, and the caller must check it.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.automation.GetAutomationResponse
import ai.nami.sdk.data.model.automation.RemoteAutomationModel
import ai.nami.sdk.data.model.automation.RemoteCreateUpdateAutomationResponse
import ai.nami.sdk.data.model.automation.RemoteDeleteAutomationResponse
import ai.nami.sdk.data.model.datarequest.EnableDisableAutomationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Automation-related API endpoints.
 */
internal interface AutomationApi {

    /**
     * The leading slash resolves the path from the host root of the base URL, dropping any path
     * that the base URL carries.
     */
    @POST("/places/{placeId}/automations")
    suspend fun createAutomation(
        @Path("placeId") placeId: Int, @Body request: RemoteAutomationModel
    ): Response<RemoteCreateUpdateAutomationResponse>

    @PUT("/places/{placeId}/automations/{id}")
    suspend fun updateAutomation(
        @Path("placeId") placeId: Int,
        @Path("id") id: Int,
        @Body request: RemoteAutomationModel
    ): Response<RemoteCreateUpdateAutomationResponse>

    /**
     * Returns the same response type as create and update.
     */
    @POST("/places/{placeId}/automations/{id}/enable")
    suspend fun enableDisableAutomation(
        @Path("placeId") placeId: Int,
        @Path("id") id: Int,
        @Body request: EnableDisableAutomationRequest
    ): Response<RemoteCreateUpdateAutomationResponse>

    /**
     * Lists a place's automations in one call, with no paging parameter.
     */
    @GET("/places/{placeId}/automations")
    suspend fun getPlaceAutomations(
        @Path("placeId") placeId: Int
    ): Response<GetAutomationResponse>

    @DELETE("/places/{placeId}/automations/{id}")
    suspend fun deletePlaceAutomations(
        @Path("placeId") placeId: Int,
        @Path("id") id: Int
    ): Response<RemoteDeleteAutomationResponse>
}
