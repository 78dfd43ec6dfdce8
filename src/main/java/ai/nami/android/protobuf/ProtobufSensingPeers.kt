/*
 * Copies one sensing peer from protobuf into a plain data class. It keeps the frame type as its
 * raw number and rebuilds the enum on demand.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

data class ProtobufSensingPeers(
    val config: ProtobufSensingPeersConfig?,
    val wifiMac: Long,
    val configId: Int,
    val frameType: Int,
    val freqHz: Int,
    val freshThreshold: Int,
) {
    fun wifiFrameType(): Localmsgs.SensingPeers.WiFiFrameType {
        // forNumber yields null for numbers the enum does not know, so such frame types read as
        // unspecified while frameType keeps the raw value.
        return Localmsgs.SensingPeers.WiFiFrameType.forNumber(frameType)
            ?: Localmsgs.SensingPeers.WiFiFrameType.WI_FI_FRAME_TYPE_UNSPECIFIED
    }

    companion object {
        fun from(message: Localmsgs.SensingPeers.Peer): ProtobufSensingPeers {
            // Reads aeMotionV1Conf whether or not it is set, which is why the caller keeps only
            // peers that have it.
            val config = ProtobufSensingPeersConfig(
                aeMotionV1Config = ProtobufAEMotionV1Config(
                    message.aeMotionV1Conf.sensitivity,
                    message.aeMotionV1Conf.reportActivityLevels,
                ),
            )
            return ProtobufSensingPeers(
                config = config,
                wifiMac = message.wifiMac,
                configId = message.configId,
                frameType = message.frameTypeValue,
                freqHz = message.freqHz,
                freshThreshold = message.freshThreshold,
            )
        }
    }
}
