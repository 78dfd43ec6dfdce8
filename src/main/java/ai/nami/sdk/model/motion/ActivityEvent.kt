package ai.nami.sdk.model.motion

/** Represents a single motion/activity event entry. */
data class ActivityEvent(
    /** Unique identifier of the motion event */
    val uuid: String?,
    /** Time the event started */
    val startedAt: String?,
    /** Time the event ended */
    val endedAt: String?,
    /** Motion detection flag of this event */
    val detection: Boolean?,
    /** Event health status */
    val health: String?,
)
