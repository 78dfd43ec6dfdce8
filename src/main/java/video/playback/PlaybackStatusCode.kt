/*
 * Maps integer codes to playback statuses; any unrecognised code falls back to VIDEO_UNAVAILABLE.
 */
package video.playback

enum class PlaybackStatusCode(val value: Int) {
    VIDEO_UNAVAILABLE(0),
    RECORDING_SCHEDULE_PAUSED(1);

    companion object {
        fun fromValue(value: Int) = PlaybackStatusCode.values().firstOrNull { it.value == value }
                ?: VIDEO_UNAVAILABLE
    }
}
