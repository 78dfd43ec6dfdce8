package thermostat

/**
 * Represents the set of parameters required to set the thermostat to a particular mode.
 */
data class SetThermostatModeRequestParams(
    val desiredTemperatureMode: Int,
    val desiredProgrammingMode: Int,
    val desiredTemperature: Double,
    val desiredLowTemperature: Double,
    val addToPendingCommands: Boolean,
)
