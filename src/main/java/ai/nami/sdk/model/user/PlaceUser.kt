/*
 * A user record where only id and userId are non-nullable; all other fields may be null.
 */
package ai.nami.sdk.model.user

data class PlaceUser(
    val id: Long,
    val userId: Long,
    val name: String?,
    val urn: String?,
    val roleId: String?,
    val roleName: String?,
    val iconId: Int?,
    val themeId: Int?,
    val placeId: Int?
)
