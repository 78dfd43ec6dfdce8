/*
 * Holds an optional logo image value and a schedule-now availability flag.
 */
package app.thermostat

data class ProHvacCardModel(
    val logoImage : Int?,
    val canScheduleNow : Boolean
)
