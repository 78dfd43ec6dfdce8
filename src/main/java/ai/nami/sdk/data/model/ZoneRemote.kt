/*
 * Describes a zone from JSON, made up of nullable urn, id, name, rooms and engine configuration,
 * plus timestamps that have defaults.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ZoneRemote(
    val urn: String?,
    val id: Int?,
    val name: String?,
    val rooms: List<RoomRemote>?,
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "updated_at") val updatedAt: String = "",
    @Json(name = "engine_config") val engineConfigRemote: EngineConfigRemote?,
)
