/*
 * Maps the protobuf WiDar signal quality, which may be absent, onto a library enum, so callers
 * always receive a non-null value.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

enum class NamiWidarSignalQuality {
    GOOD,
    DEGRADED,
    POOR,
    UNSPECIFIED;

    internal companion object {
        fun from(protobufDevicePositionQuality: Localmsgs.WiDarCluster.SignalQuality?): NamiWidarSignalQuality {
            return when {
                // A null input falls back to UNSPECIFIED, as does any protobuf value other than
                // degraded, good or poor, through the else branch.
                protobufDevicePositionQuality == null -> UNSPECIFIED
                protobufDevicePositionQuality ==
                        Localmsgs.WiDarCluster.SignalQuality.SIGNAL_QUALITY_DEGRADED -> DEGRADED
                protobufDevicePositionQuality ==
                        Localmsgs.WiDarCluster.SignalQuality.SIGNAL_QUALITY_GOOD -> GOOD
                protobufDevicePositionQuality ==
                        Localmsgs.WiDarCluster.SignalQuality.SIGNAL_QUALITY_POOR -> POOR
                else -> UNSPECIFIED
            }
        }
    }
}
