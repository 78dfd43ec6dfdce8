package app.device2

/**
 * [ThermostatState] is the property setting that describes a thermostat device.
 */
interface ThermostatState {
    /**
     * Nullable members may be absent, and ThermostatStateItem defaults them to null.
     */
    val acSetBack: Double?
    val heaterSetBack: Double?
    val temperatureMode: Int?
    val isOptOutCommand: Boolean
}
