/*
 * Holds a coordinate plus optional related ids and a delayed flag.
 */
package app.alarm.model

data class PelreRelCreateAlarmModel(
    val latitude: Double,
    val longitude: Double,
    val failsafeWelbenorAlarmId: Int? = null,
    val checkInId: Int? = null,
    val isDelayed: Boolean = false,
)
