/*
 * Pairs a non-null zone id with its non-null list of motion aggregates.
 */
package ai.nami.sdk.model.motion

public data class ZoneMotionAggregates(val zoneId: Int, val aggregates: List<MotionAggregate>)
