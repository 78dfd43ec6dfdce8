package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.invitation.GetMembersResponse
import ai.nami.sdk.model.user.MembershipResponse
import app.jobs.getMembers
import app.mapper.toMembershipResponse

/**
 * The members response is mapped through toMembershipResponse. Errors are left to unwrapped.
 */
internal suspend fun fetchMembers(repo: MembersRepositoryDependencies, zoneId: Int): MembershipResponse {
    return repo.dataSource.callApi { repo.dataSource.getMembers(zoneId) }.unwrapped(::toMembership)
}

private fun toMembership(it: GetMembersResponse) = it.toMembershipResponse()
