/*
 * Holds the chosen location granularity and whether choosing it is enabled, as an immutable value
 * with custom text.
 */
package app.alarm.location

import app.alarmmode.settings.LocationGranularity

data class AlarmLocationState constructor(
    val selectedGranularity: LocationGranularity,
    val granularityEnabled: Boolean,
) {

    override fun toString(): String {
        return "AlarmModeDeviceLocationPresenterState(selectedGranularity=$selectedGranularity, isGranularityEnabled=$granularityEnabled)"
    }
}
