/*
 * Holds current motion intervals for the place, per zone keyed by string, plus zone connections.
 */
package ai.nami.sdk.data.model

data class NamiLiveMotionData(
    val placeMotionNow: List<NamiMotionIntervalData> = emptyList(),
    val zoneMotionNow: Map<String, List<NamiMotionIntervalData>> = emptyMap(),
    val zoneConnections: List<NamiZoneConnectionInfo> = emptyList(),
)
