/*
 * Video quality levels keyed by an integer. fromValue uses first, so an unmatched value such as 4
 * throws NoSuchElementException rather than returning UNKNOWN.
 */
package app.events.model

enum class VideoQuality(val value: Int) {
    UNKNOWN(-1),
    LOW(0),
    MEDIUM(1),
    HIGH(2),
    HD(3),
    ;

    val qualityLevel: Int
        get() = value

    companion object {
        @JvmStatic
        fun fromValue(value: Int): VideoQuality {
            return findByValue(value)
        }

        fun findByValue(value: Int): VideoQuality {
            return VideoQuality.values().first { it.value == value }
        }
    }
}
