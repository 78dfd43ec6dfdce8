/*
 * Pairs a zone's mutable list of motion intervals with its connection info.
 */
package ai.nami.sdk.data.model

data class NamiZoneMotionNowData(
    val motion: MutableList<NamiMotionIntervalData>,
    val connections: NamiZoneConnectionInfo,
)
