/*
 * Sends an UpdateUserRoleRequest with a group, role and permission key through the member data
 * source, then maps the returned members response to a MembershipResponse.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.invitation.GetMembersResponse
import ai.nami.sdk.model.user.MembershipResponse
import app.jobs.UpdateUserRoleRequest
import app.mapper.toMembershipResponse

internal suspend fun fetchMembersByKey(
    repo: MembersRepositoryDependencies,
    groupId: Int,
    role: Long,
    permissionKey: String
): MembershipResponse {
    return repo.dataSource.callApi(
        UpdateUserRoleRequest(repo.dataSource, groupId, role, permissionKey)::invoke
    ).unwrapped(::toMembership)
}

/**
 * Private to this file, so each members file can declare its own toMembership without a name
 * clash.
 */
private fun toMembership(it: GetMembersResponse) = it.toMembershipResponse()
