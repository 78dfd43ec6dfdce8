/*
 * Wraps the protobuf motion-state data, meaning the RSSI, the detection flag, the stats, the
 * sub-band power debug data and the initialized flag, into a Kotlin data class.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.NamiV1MotionStateOuterClass.NamiV1MotionState

data class NamiV1Motion constructor(
    val rssi: Int = -90,
    val isDetected: Boolean = true,
    val stats: Int,
    val data: SubBandV1,
    val isInitialized: Boolean
) {

    companion object {
        /**
         * Passes every field explicitly, so the constructor defaults for rssi and isDetected apply
         * only to direct construction.
         */
        fun from(data: NamiV1MotionState.Data): NamiV1Motion {
            return NamiV1Motion(
                rssi = data.rssi,
                isDetected = data.detection,
                stats = data.stats,
                data = SubBandV1(data.subBandV1DebugData.subBandPower),
                isInitialized = data.isInitialized
            )
        }
    }
}
