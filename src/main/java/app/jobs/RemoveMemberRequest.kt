/*
 * A callable that removes one user from a room through the member API.
 */
package app.jobs

class RemoveMemberRequest(
    private val repository: MemberApiCallWrapper,
    private val roomId: Int,
    private val userId: Long
) {

    suspend operator fun invoke() =
        repository.api.removeMember(roomId, userId)
}
