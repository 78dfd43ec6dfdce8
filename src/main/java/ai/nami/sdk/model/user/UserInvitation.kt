/*
 * Invitation with a non-null code; every other field may be null.
 */
package ai.nami.sdk.model.user

data class UserInvitation(
    val code: String,
    val name: String?,
    val placeId: Int?,
    val placeName: String?,
    val roleId: String?,
    val roleName: String?,
    val state: String?,
    val inviteUrl: String?,
    val expiresAt: String?
)
