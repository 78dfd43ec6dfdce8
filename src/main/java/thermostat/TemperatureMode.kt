package thermostat

/**
 * Enumeration of all possible temperature modes and their string representations.
 */
enum class TemperatureMode(val value: Int, private val metricString: String) {
    OFF_MODE(0, "Off_Mode"),
    HEAT_MODE(1, "Head_Mode"),
    COOL_MODE(2, "Cool_Mode"),
    AUTO_MODE(3, "Auto_Mode"),
    AUX_HEAT_MODE(4, "Aux_Heat_Mode");

    companion object {
        /**
         * The metric name of the mode with this value; defaultString where the value is null or
         * names no mode.
         */
        @JvmStatic
        fun getTemperatureModeMetricString(temperatureMode: Int?, defaultString: String): String =
            entries.find { it.value == temperatureMode }?.metricString ?: defaultString

        @JvmStatic
        fun fromValue(temperatureModeEnum: Int): TemperatureMode {
            // Unmatched values give OFF_MODE.
            return entries.find { it.value == temperatureModeEnum } ?: OFF_MODE
        }

        /**
         * Takes the raw Int rather than the enum. For example, 1 and 4 return true and every other
         * value returns false.
         */
        fun isHeatOrAuxHeat(temperatureMode: Int): Boolean {
            return temperatureMode == HEAT_MODE.value || temperatureMode == AUX_HEAT_MODE.value
        }

        /**
         * True for the modes that hold a setpoint (heat, cool, auto, aux heat): every known mode but off.
         */
        fun isAnySetPointMode(temperatureMode: Int): Boolean =
            temperatureMode == HEAT_MODE.value || temperatureMode == COOL_MODE.value ||
                temperatureMode == AUTO_MODE.value || temperatureMode == AUX_HEAT_MODE.value
    }
}
