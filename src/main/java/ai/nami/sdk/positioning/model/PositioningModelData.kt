/*
 * Immutable internal positioning settings; by default ids are -1, host and port null, flags false.
 */
package ai.nami.sdk.positioning.model

internal data class PositioningModelData(
    val urn: String = "nami_default_device_urn",
    val host: String? = null,
    val port: Int? = null,
    val placeId: Int = -1,
    val hasPelleVo: Boolean = false,
    val deviceUid: Long = -1,
    val isInit: Boolean = false,
)
