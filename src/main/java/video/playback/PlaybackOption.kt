/*
 * Maps integer codes to playback options; any code with no match, such as 7, becomes UNKNOWN.
 */
package video.playback

enum class PlaybackOption(private val value: Int) {

    UNKNOWN(-1),
    SPEED(0),
    START_TIME(1),
    END_TIME(2);

    companion object {
        fun fromValue(value: Int): PlaybackOption {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
