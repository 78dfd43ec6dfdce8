/*
 * Describes a zone: nullable identifiers and timestamps, a non-null room list, engine
 * configuration, and an alert mode that defaults to null.
 */
package ai.nami.sdk.model

data class Zone(
        val urn: String?,
        val id: Int?,
        val name: String?,
        val rooms: List<Room>,
        val engineConfig: EngineConfig?,
        val alertMode: String? = null,
        val createdAt: String?,
        val updatedAt: String?
)
