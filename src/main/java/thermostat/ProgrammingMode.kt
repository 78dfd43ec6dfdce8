package thermostat

/**
 * Enumeration of all different types of programming modes and their string representations.
 */
enum class ProgrammingMode(val value: Int, private val metricString: String) {
    MANUAL_MODE(0, "Manual_Mode"),
    SCHEDULE_MODE(1, "Schedule_Mode"),
    SMART_SCHEDULE_MODE(2, "Smart_Schedule_Mode");

    companion object {
        /**
         * The metric name of the mode with this value; defaultString where the value is null or
         * names no mode.
         */
        @JvmStatic
        fun getProgrammingModeMetricString(programmingMode: Int?, defaultString: String): String =
            entries.find { it.value == programmingMode }?.metricString ?: defaultString

        @JvmStatic
        fun fromValue(programmingModeEnum: Int): ProgrammingMode {
            // Unknown values fall back to MANUAL_MODE, so fromValue(5) gives MANUAL_MODE.
            // @JvmStatic lets Java call it statically.
            return entries.find { it.value == programmingModeEnum } ?: MANUAL_MODE
        }
    }
}
