package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum

/**
 * The local and remote ICE candidate types of the pair a peer connection selected. A pair with a
 * relay candidate on either side goes through the relay server; any other pair is direct.
 */
data class IceCandidatePair(
    val localCandidateType: IceCandidateType,
    val remoteCandidateType: IceCandidateType
) {
    val isRelayed: Boolean
        get() = localCandidateType == IceCandidateType.RELAY || remoteCandidateType == IceCandidateType.RELAY

    companion object {
        /**
         * Null until both types are known (neither is [IceCandidateType.NONE]).
         */
        fun fromValues(local: IceCandidateType, remote: IceCandidateType): IceCandidatePair? =
            if (local == IceCandidateType.NONE || remote == IceCandidateType.NONE) null
            else IceCandidatePair(local, remote)

        /**
         * The endpoint a stream over [pair] reports: VPN for a relayed pair, DIRECT otherwise, and
         * WEBRTC while no pair is selected yet.
         */
        fun toStreamEndpointEnum(pair: IceCandidatePair?): StreamEndpointEnum = when {
            pair == null -> StreamEndpointEnum.WEBRTC
            pair.isRelayed -> StreamEndpointEnum.VPN
            else -> StreamEndpointEnum.DIRECT
        }
    }
}
