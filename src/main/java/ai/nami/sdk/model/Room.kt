/*
 * Room linked to a place and a zone by id; all fields are nullable and none has a default.
 */
package ai.nami.sdk.model

data class Room(
    val urn: String?,
    val id: Int?,
    val name: String?,
    val placeId: Int?,
    val zoneId: Int?,
    val iconId: Int?,
    val externalId: String?,
    val createdAt: String?,
    val updatedAt: String?
)
