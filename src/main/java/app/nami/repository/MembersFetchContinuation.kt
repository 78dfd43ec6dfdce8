package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.invitation.GetMembersResponse
import ai.nami.sdk.model.user.MembershipResponse
import app.jobs.GetMembers
import app.mapper.MembershipMapper

/**
 * The members response is mapped through MembershipMapper. Errors are left to unwrapped.
 */
internal suspend fun fetchMembers(repo: MembersRepositoryDependencies, zoneId: Int): MembershipResponse {
    return repo.dataSource.execute(GetMembers(repo.dataSource, zoneId)).unwrapped(::toMembership)
}

private fun toMembership(it: GetMembersResponse) = MembershipMapper.toMembershipResponse(it)
