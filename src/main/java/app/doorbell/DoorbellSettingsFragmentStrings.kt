/*
 * Holds the on and off labels for the indoor and outdoor chimes.
 */
package app.doorbell

internal data class DoorbellSettingsFragmentStrings(
    val indoorChimeOn: String,
    val indoorChimeOff: String,
    val outdoorChimeOn: String,
    val outdoorChimeOff: String
)
