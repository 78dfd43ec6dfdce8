package videosettings

enum class IlluminationMode(val value: Int) {
    NONE(0),

    FLOODLIGHT(1),

    SPOTLIGHT(2);

    companion object {
        /**
         * Unknown values map to NONE instead of throwing.
         */
        private val byValue = entries.associateBy { it.value }

        /**
         * Maps the enum constant value to [IlluminationMode].
         */
        fun fromValue(value: Int): IlluminationMode = byValue[value] ?: NONE
    }
}
