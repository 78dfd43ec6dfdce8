/*
 * Carries a thermostat's name, id, mode, units, setpoint step and custom-schedule-setpoint support
 * as read-only values.
 */
package thermostat2

data class ThermostatSchedulePresentable(
    val thermostatName: String,
    val thermostatId: Int,
    val temperatureMode: Int,
    val temperatureUnits: Int,
    val setpointStepValue: Double,
    val supportsCustomScheduleSetpoints: Boolean
)
