/*
 * Sends a RemoveMemberRequest for a user of a place through the member data source, then maps the
 * returned members response to a MembershipResponse through unwrapped.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.invitation.GetMembersResponse
import ai.nami.sdk.model.user.MembershipResponse
import app.jobs.RemoveMemberRequest
import app.mapper.toMembershipResponse

internal suspend fun fetchMembersById(
    repo: MembersRepositoryDependencies,
    placeId: Int,
    userId: Long
): MembershipResponse {
    return repo.dataSource.callApi(RemoveMemberRequest(repo.dataSource, placeId, userId)::invoke)
        .unwrapped(::toMembership)
}

/**
 * Named function so unwrapped can take a reference to the toMembershipResponse extension.
 */
private fun toMembership(it: GetMembersResponse) = it.toMembershipResponse()
