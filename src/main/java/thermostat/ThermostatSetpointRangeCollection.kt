/*
 * Holds the heat and cool setpoint limits, any of which may be null.
 */
package thermostat

data class ThermostatSetpointRangeCollection (
    val maxCoolTemp: Int?,
    val minCoolTemp: Int?,
    val maxHeatTemp: Int?,
    val minHeatTemp: Int?,
)
