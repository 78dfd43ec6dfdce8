/*
 * Carries a place's motion and occupancy event lists; the id and both lists may be null.
 */
package ai.nami.sdk.model.motion

public data class PlaceMotionHistory(
    val placeId: Int?,
    val motionEvents: List<ActivityEvent>?,
    val occupancyEvents: List<ActivityEvent>?
)
