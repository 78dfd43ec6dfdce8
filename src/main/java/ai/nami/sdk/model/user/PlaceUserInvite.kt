/*
 * Invite record; state and expiresAt are plain, non-null strings.
 */
package ai.nami.sdk.model.user

data class PlaceUserInvite(
    val id: String,
    val name: String,
    val roleId: String,
    val roleName: String,
    val state: String,
    val inviteUrl: String,
    val expiresAt: String
)
