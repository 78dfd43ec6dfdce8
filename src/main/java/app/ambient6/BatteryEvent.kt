/*
 * Carries a battery level, its timestamp and a state code.
 */
package app.ambient6

data class BatteryEvent(val batteryLevel: Int, val batteryLevelTs: Long, val batteryState: Int)
