/*
 * Holds the two empty-list messages that the car item screen chooses between.
 */
package app.androidauto

data class AlarmCarDeviceStrings(
    val noAvailableDevices : String,
    val noSelectedDevices : String
)
