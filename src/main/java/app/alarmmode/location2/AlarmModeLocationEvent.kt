/*
 * Carries one location reading, and each coordinate and the accuracy may be null.
 */
package app.alarmmode.location2

data class AlarmModeLocationEvent  (
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Float?
)
