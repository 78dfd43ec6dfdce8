/*
 * Holds one non-line-of-sight motion reading from a protobuf message as a plain Kotlin value.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.AerialV1MotionStateOuterClass

data class AerialV1Motion(
    val wifiMac: Long,
    val configId: Int,
    val isDetected: Boolean,
    val stats: Int,
    val rssi: Int,
) {
    companion object {
        /**
         * Copies each protobuf field under the same name, except that the message's detection flag
         * becomes isDetected.
         */
        fun from(data: AerialV1MotionStateOuterClass.AerialV1MotionState.NonLineOfSightMotionData): AerialV1Motion {
            return AerialV1Motion(
                wifiMac = data.wifiMac,
                configId = data.configId,
                isDetected = data.detection,
                stats = data.stats,
                rssi = data.rssi
            )
        }
    }
}
