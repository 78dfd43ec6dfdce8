/*
 * A callable that changes one user's role within a group by sending the role string in a
 * ChangeRoleRequest through the member API.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.ChangeRoleRequest

class UpdateUserRoleRequest(
    private val repository: MemberApiCallWrapper,
    private val groupId: Int,
    private val userId: Long,
    private val role: String
) {

    suspend operator fun invoke() =
        repository.api.updateUser(
            groupId,
            userId,
            ChangeRoleRequest(role)
        )
}
