package app.camera.presentation

/**
 * Camera stream type.
 *
 * @property value Backend type identifier.
 */
@Suppress("UNUSED")
enum class StreamType(val value: Int) {
    /**
     * Unmatched backend values, including 3 or above, map to UNKNOWN (-1).
     */
    UNKNOWN(-1),
    LIVE(0),
    SVR(1),
    SD(2);

    companion object {
        /**
         * Finds the [StreamType] matching a backend type and returns the entry.
         */
        fun fromValue(value: Int) =
            entries.find { it.value == value } ?: UNKNOWN
    }
}
