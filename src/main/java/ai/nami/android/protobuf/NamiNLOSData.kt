/*
 * Copies one non-line-of-sight protobuf motion record into Kotlin values: its decoded motion data
 * plus the raw wifiMac and configId fields.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.NamiV1MotionStateOuterClass.NamiV1MotionState

data class NamiNLOSData(
    val motionData: NamiV1Motion,
    val wifiMac: Long,
    val configId: Int,
){
    companion object {
        fun from(data: NamiV1MotionState.NonLineOfSightMotionData): NamiNLOSData {
            return NamiNLOSData(
                motionData = NamiV1Motion.from(data.data),
                wifiMac = data.wifiMac,
                configId = data.configId,
            )
        }
    }
}
