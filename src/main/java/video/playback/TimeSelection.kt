package video.playback

/**
 * The date and time picked for playback; a field left null has not been picked.
 */
data class TimeSelection(
    val year: Int? = null,
    val month: Int? = null,
    val dayOfMonth: Int? = null,
    val hourOfDay: Int? = null,
    val minute: Int? = null,
)
