/*
 * Declares invitation endpoints. Invitations are generated and revoked under a place id, then
 * peeked at, declined or accepted by code alone. Each call returns a Retrofit Response for the
 * caller to check.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.data.model.datarequest.GenerateInvitationRequest
import ai.nami.sdk.data.model.invitation.GetMembersResponse
import ai.nami.sdk.data.model.invitation.InvitationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Invitation-related API endpoints.
 */
internal interface InvitationApi {

    @POST("/places/{placeId}/invite")
    suspend fun generateInvitation(
        @Path("placeId") placeId: Int, @Body request: GenerateInvitationRequest
    ): Response<InvitationResponse>

    /**
     * Revoking returns the member list, not the invitation.
     */
    @DELETE("/places/{placeId}/invites/{code}")
    suspend fun revokeInvitation(
        @Path("placeId") placeId: Int, @Path("code") code: String
    ): Response<GetMembersResponse>

    /**
     * Peek is a POST, yet it returns the same InvitationResponse as generation.
     */
    @POST("/invitations/{code}/peek")
    suspend fun peekInvitation(
        @Path("code") code: String
    ): Response<InvitationResponse>

    @POST("/invitations/{code}/decline")
    suspend fun declineInvitation(
        @Path("code") code: String
    ): Response<Unit>

    /**
     * Accepting returns a PlaceRemote, while declining returns no body.
     */
    @POST("/invitations/{code}/accept")
    suspend fun acceptInvitation(
        @Path("code") code: String
    ): Response<PlaceRemote>
}
