/*
 * Extends the thermostat command set with submitting heat and cool setpoint presets.
 */
package app.schedule

interface ThermostatSetpointCommands : ThermostatCommandInterface {
    fun submitSetpointPresets(
        deviceId: Int,
        setpointType: Int,
        heatPreset: Double?,
        coolPreset: Double?,
        tempSensorIds: String,
    )
}
