/*
 * Declares endpoints that list, update and remove members of a place. All three return the place's
 * membership as GetMembersResponse.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.datarequest.ChangeRoleRequest
import ai.nami.sdk.data.model.invitation.GetMembersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Member-related API endpoints.
 */
internal interface MemberApi {

    @GET("/places/{placeId}/membership")
    suspend fun getMembers(
        @Path("placeId") placeId: Int
    ): Response<GetMembersResponse>

    /**
     * Member ids are Long here, while place ids stay Int. The body is a ChangeRoleRequest.
     */
    @PUT("/places/{placeId}/place_users/{id}")
    suspend fun updateUser(
        @Path("placeId") placeId: Int,
        @Path("id") memberId: Long,
        @Body request: ChangeRoleRequest
    ): Response<GetMembersResponse>

    @DELETE("/places/{placeId}/place_users/{id}")
    suspend fun removeMember(
        @Path("placeId") placeId: Int,
        @Path("id") memberId: Long
    ): Response<GetMembersResponse>
}
