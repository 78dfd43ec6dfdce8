package ai.nami.sdk.model.motion

import uid.DeviceUid

/** Motion event details. */
data class DeviceMotionEventData(
    val detection: Boolean? = null,
    val health: String? = null,
    val startedAt: String? = null,
    val uid: DeviceUid? = null,
    val uuid: String? = null,
)
