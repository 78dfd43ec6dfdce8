/*
 * Groups motion aggregates under a non-null place id, with a sparkline list that may be null.
 */
package ai.nami.sdk.model.motion

public data class PlaceMotionAggregates(
    val placeId: Int,
    val aggregates: List<MotionAggregate>,
    val sparklines: List<ZoneSparkline>?
)
