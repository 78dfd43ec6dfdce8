/*
 * Maps the protobuf positioning process state, which may be absent, onto a library enum, so
 * callers always get a non-null value.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

enum class NamiWidarPositioningState {
    UNSPECIFIED,
    STARTED,
    STOPPED;

    internal companion object {
        fun from(positioningProcessState: Localmsgs.WiDarCluster.PositioningProcessState?): NamiWidarPositioningState {
            return when {
                // A null input, or any protobuf value other than started or stopped, falls back to
                // UNSPECIFIED.
                positioningProcessState == null -> UNSPECIFIED
                positioningProcessState ==
                        Localmsgs.WiDarCluster.PositioningProcessState.POSITIONING_PROCESS_STATE_STARTED -> STARTED
                positioningProcessState ==
                        Localmsgs.WiDarCluster.PositioningProcessState.POSITIONING_PROCESS_STATE_STOPPED -> STOPPED
                else -> UNSPECIFIED
            }
        }
    }
}
