package ai.nami.android.protobuf

/**
 * Data object containing the values of AEMotionV1 config
 */
data class ProtobufAEMotionV1Config(
    val sensitivity: Int,
    val reportActivityLevels: Boolean,
)
