/*
 * Holds one battery reading: level, state code and when it was taken.
 */
package battery

data class BatteryEvent (
    var batteryLevel: Int,
    var batteryState: Int,
    var batteryTimestamp: Long,
)
