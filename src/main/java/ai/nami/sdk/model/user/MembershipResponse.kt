/*
 * Pairs a list of place users with a list of user invitations.
 */
package ai.nami.sdk.model.user

data class MembershipResponse(
    val users: List<PlaceUser>,
    val invites: List<UserInvitation>
)
