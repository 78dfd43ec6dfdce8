/*
 * Parses a MotionStateOW protobuf payload into two parallel lists, one of absolute statistics
 * values and one of RSSI values.
 */
package ai.nami.android.protobuf

import kotlin.math.abs
import nami.localmsgs.v1.Localmsgs

data class LocalMotion(
    val motions: List<Int> = emptyList(),
    val listRSSI: List<Int> = emptyList(),
) {
    companion object {
        fun from(payload: ByteArray): LocalMotion {
            val motions: MutableList<Int> = mutableListOf()
            val listRSSI: MutableList<Int> = mutableListOf()
            val motionStateOW = Localmsgs.MotionStateOW.parseFrom(payload)
            motionStateOW.motionDataList.forEach { motionData ->
                val statistics = abs(motionData.statistics)
                val rssi = motionData.rssi
                listRSSI.add(rssi)
                motions.add(statistics)
            }
            return LocalMotion(
                motions = motions.toList(), listRSSI = listRSSI.toList()
            )
        }
    }
}
