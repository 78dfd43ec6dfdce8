/*
 * Describes one zone's metric series by urn, resolution, interval length and its intervals, all
 * non-null.
 */
package ai.nami.sdk.model.motion

public data class ZoneSparkline(
    val zoneUrn: String,
    val metric: String,
    val resolution: String,
    val intervalLength: Double,
    val intervals: List<MotionInterval>
)
