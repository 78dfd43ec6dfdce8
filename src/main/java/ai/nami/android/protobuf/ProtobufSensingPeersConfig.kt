/*
 * Wraps a sensing peer's settings; its one field holds the optional aeMotionV1 configuration.
 */
package ai.nami.android.protobuf

data class ProtobufSensingPeersConfig(
    val aeMotionV1Config: ProtobufAEMotionV1Config?,
)
