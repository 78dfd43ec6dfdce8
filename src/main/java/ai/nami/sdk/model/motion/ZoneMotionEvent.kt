/*
 * Carries a zone's motion and occupancy event lists; the id and both lists may be null.
 */
package ai.nami.sdk.model.motion

public data class ZoneMotionEvent(
    val zoneId: Int?,
    val motionEvents: List<ActivityEvent>?,
    val occupancyEvents: List<ActivityEvent>?
)
