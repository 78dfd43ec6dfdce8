package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

/**
 * Information about the WiDar service of a device.
 *
 * @property isContainWidarInfo: If the device has the WiDar service running, this value is `true`.
 * O.w. it is `false`. Defaults to `false`.
 * @property signalQuality: State of the quality of the WiDar signal. Defaults to `unspecified`.
 * @property positionProcessState: If the widar positioning process is started or stopped.
 * Defaults to `unspecified`.
 */
data class NamiWidarInfo(
    val isContainWidarInfo: Boolean = false,
    val signalQuality: NamiWidarSignalQuality = NamiWidarSignalQuality.UNSPECIFIED,
    val positionProcessState: NamiWidarPositioningState = NamiWidarPositioningState.UNSPECIFIED,
) {
    internal companion object {
        fun from(message: Localmsgs.Message): NamiWidarInfo {
            // Only the first endpoint carrying a WiDar cluster is read, and later ones are
            // ignored. With none, widar is null, so isContainWidarInfo is false and both states
            // become UNSPECIFIED.
            val widar = message.gettable.endpointsList.firstOrNull { it.hasWidar() }?.widar
            return NamiWidarInfo(
                isContainWidarInfo = widar != null,
                signalQuality = NamiWidarSignalQuality.from(widar?.signalQuality),
                positionProcessState = NamiWidarPositioningState.from(widar?.positioningProcess)
            )
        }
    }
}
