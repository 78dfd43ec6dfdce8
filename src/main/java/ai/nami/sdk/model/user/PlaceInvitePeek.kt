/*
 * Invitation code with role and place details; every field is non-null.
 */
package ai.nami.sdk.model.user

data class PlaceInvitePeek(
    val code: String,
    val name: String,
    val roleId: String,
    val roleName: String,
    val placeId: Int,
    val placeName: String,
    val placeIconId: Int
)
