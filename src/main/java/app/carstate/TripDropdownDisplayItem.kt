/*
 * Identifies a trip by day and trip index, with the day's trip count and start date.
 */
package app.carstate

import java.util.Date

data class TripDropdownDisplayItem(
  val dayIndex: Int,
  val tripIndex: Int,
  val totalTripsForDay: Int,
  val startDate: Date,
)
