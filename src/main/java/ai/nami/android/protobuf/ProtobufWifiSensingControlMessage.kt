/*
 * Turns the first gettable endpoint carrying a sensing config into a control message with CSI
 * reporting, a motion report mode and the peer list. It returns null when no endpoint has a
 * sensing config.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

data class ProtobufWifiSensingControlMessage(
    val reportCsi: Boolean?,
    val motionReportMode: ProtobufMotionReportMode?,
    val peers: List<ProtobufSensingPeers>,
) {
    companion object {
        fun from(message: Localmsgs.Message): ProtobufWifiSensingControlMessage? {
            return message.gettable.endpointsList.firstOrNull {
                it.hasSensingConfig()
            }?.sensingConfig?.let {
                ProtobufWifiSensingControlMessage(
                    it.reportCsi,
                    when (it.motionReportingMode) {
                        // Only the 1s and 20s modes are kept; unspecified, unrecognized or any
                        // other value becomes UNSPECIFIED.
                        Localmsgs.MotionSensingConfigCluster.MotionReportingMode.MOTION_REPORTING_MODE_1S -> ProtobufMotionReportMode.MODE1S
                        Localmsgs.MotionSensingConfigCluster.MotionReportingMode.MOTION_REPORTING_MODE_20S -> ProtobufMotionReportMode.MODE20S
                        else -> ProtobufMotionReportMode.UNSPECIFIED
                    },
                    if (it.hasPeers()) {
                        // Peers without aeMotionV1Conf are dropped, because
                        // ProtobufSensingPeers.from reads that config unconditionally. A missing
                        // peers field gives an empty list, not null.
                        it.peers
                            .peersList
                            .filter { p -> p.hasAeMotionV1Conf() }.map { p ->
                                ProtobufSensingPeers.from(p)
                            }
                    } else {
                        emptyList()
                    },
                )
            }
        }
    }
}
