package thermostat

enum class FanSpeed(val value: Int, private val metricString: String) {
    AUTO_LOW(0, "Auto_Low"),
    ON_LOW(1, "On_Low"),
    AUTO_HIGH(2, "Auto_High"),
    ON_HIGH(3, "On_High"),
    AUTO_MEDIUM(4, "Auto_Medium"),
    ON_MEDIUM(5, "On_Medium"),
    CIRCULATE(6, "Circulate"),
    HUMIDITY(7, "Humidity"),
    /**
     * This value is not contiguous with 0 to 7, so fromValue(8) falls back to AUTO_LOW.
     */
    ON_1_HOUR(1000, "On_1_Hour");

    companion object {
        /**
         * The metric name of the mode with this value; defaultString where the value is null or
         * names no mode.
         */
        @JvmStatic
        fun getFanModeMetricString(fanMode: Int?, defaultString: String): String =
            entries.find { it.value == fanMode }?.metricString ?: defaultString

        @JvmStatic
        fun fromValue(fanModeEnum: Int): FanSpeed {
            return entries.find { it.value == fanModeEnum } ?: AUTO_LOW
        }
    }
}
