package devicestates

/**
 * Whether a device's state is being polled; a thermostat presenter hands it to its updater.
 */
data class PollingStatus(val isEnabled: Boolean)
