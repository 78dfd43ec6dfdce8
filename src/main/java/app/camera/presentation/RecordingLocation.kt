package app.camera.presentation

/**
 * Archive recording storage location.
 *
 * @property value Server value.
 */
enum class RecordingLocation(val value: Int) {
    /**
     * NONE is 99, not 0; 0 is CLOUD_RECORDING. Unmatched values map to NONE.
     */
    NONE(99),
    CLOUD_RECORDING(0),
    SVR(1),
    ONBOARD(2),
    OPEN_EYE(3);

    companion object {
        /**
         * Finds the [RecordingLocation] matching a backend field and returns the entry.
         */
        @JvmStatic
        fun fromValue(value: Int) =
            entries.find { it.value == value } ?: NONE
    }
}
