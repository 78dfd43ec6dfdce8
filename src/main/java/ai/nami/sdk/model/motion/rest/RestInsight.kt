/*
 * Rest totals for a device: rest time, interruptions and optional bed times.
 */
package ai.nami.sdk.model.motion.rest

data class RestInsight(
    val deviceUid: ULong,
    val totalRestTime: Int,
    val numberOfInterruptions: Int,
    val timeToBed: String?,
    val outOfBedAt: String?,
)
