package app.camera.presentation

/**
 * Stream quality.
 *
 * @property value Display label.
 */
@Suppress("unused")
internal enum class StreamQuality(val value: String, private val intValue: Int) {
    /**
     * fromLabel matches labels case-sensitively, but findHighestResolution compares them to
     * resolution names ignoring case.
     */
    LOW("Low", 0),
    MEDIUM("Medium", 1),
    HIGH("High", 2);

    companion object {
        /**
         * Finds the [StreamQuality] matching a display label.
         */
        fun fromLabel(value: String): StreamQuality? = entries.find { it.value == value }
    }
}
