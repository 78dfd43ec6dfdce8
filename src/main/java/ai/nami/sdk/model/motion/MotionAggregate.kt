package ai.nami.sdk.model.motion

/** Aggregate of motion readings */
data class MotionAggregate(
    val metric: String,
    val resolution: String,
    val intervalLength: Double,
    val intervals: List<MotionInterval>
)
