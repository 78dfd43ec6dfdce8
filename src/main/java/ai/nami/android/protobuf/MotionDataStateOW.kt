/*
 * Holds one motion reading taken from a protobuf MotionDataOW, copying its MAC, statistics, RSSI
 * and detection flag.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

data class MotionDataStateOW(
    val wifiMac: Long,
    val statistics: Int,
    val rssi: Int,
    val isDetected: Boolean = true,
) {

    companion object {
        /**
         * isDetected comes from the proto's detection field, so the default of true applies only
         * to direct construction.
         */
        fun from(data: Localmsgs.MotionStateOW.MotionDataOW): MotionDataStateOW =
            MotionDataStateOW(
                wifiMac = data.wifiMac,
                statistics = data.statistics,
                rssi = data.rssi,
                isDetected = data.detection,
            )
    }
}
