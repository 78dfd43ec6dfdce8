/*
 * One rest period of a device, with optional start and end strings.
 */
package ai.nami.sdk.model.motion.rest

data class RestEvent(
    val deviceUid: ULong,
    val startedAt: String?,
    val endedAt: String?,
)
