/*
 * Holds an engine type and sensitivity level, either of which may be null.
 */
package ai.nami.sdk.model

data class EngineConfig(
    val type: String?,
    val sensitivityLevel: Int?
)
