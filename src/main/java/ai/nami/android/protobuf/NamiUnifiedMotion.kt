/*
 * Decodes a serialized UnifiedMotionState into Kotlin wrappers for line-of-sight,
 * non-line-of-sight, generic and aerial motion data. It then exposes RSSI and statistic lists that
 * prefer the generic motion list when it is present.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

data class NamiUnifiedMotion(
    val namiLOSData: NamiV1Motion,
    val listNamiNLOSData: List<NamiNLOSData>,
    val motions: List<MotionDataStateOW>,
    val aerialV1Motions: List<AerialV1Motion>
){

    /**
     * Falls back to the single line-of-sight RSSI when no generic motions are present, so the
     * result is never empty.
     */
    fun listRssi(): List<Int>{
        return if(motions.isEmpty()){
            listOf(namiLOSData.rssi)
        }else{
            motions.map { it.rssi }
        }
    }

    /**
     * The order of preference is generic motions, then aerial motions, then the line-of-sight
     * stats if initialized; otherwise the result is an empty list.
     */
    fun motionStatistic(): List<Int>{
        return if(motions.isNotEmpty()){
            motions.map {
                it.statistics
            }
        }else if(aerialV1Motions.isNotEmpty()){
            aerialV1Motions.map {
                it.stats
            }
        }else if(namiLOSData.isInitialized){
            listOf(namiLOSData.stats)
        }else{
            listOf()
        }
    }

    companion object{
        fun from(payload: ByteArray): NamiUnifiedMotion{
            // Each repeated protobuf field is mapped element by element in its own order, and
            // malformed bytes make parseFrom throw.
            val unifiedMotion =
                Localmsgs.UnifiedMotionState.parseFrom(payload)

            val namiLOS = NamiV1Motion.from(unifiedMotion.namiLineOfSightData)
            val namiNLOS =
                unifiedMotion.namiNonLineOfSightDataList.map {
                    NamiNLOSData.from(it)
                }

            val motions =
                unifiedMotion.motionDataList.map {
                    MotionDataStateOW.from(it)
                }

            val aerialMotions =
                unifiedMotion.aerialMotionDataList.map {
                    AerialV1Motion.from(it)
                }

            return NamiUnifiedMotion(
                namiLOSData = namiLOS,
                listNamiNLOSData = namiNLOS,
                motions = motions,
                aerialV1Motions = aerialMotions,
            )

        }
    }
}
