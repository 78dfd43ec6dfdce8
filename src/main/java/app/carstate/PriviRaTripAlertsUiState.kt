/*
 * Holds the trip day position and total, the start time and the alerts, all zero or empty by
 * default.
 */
package app.carstate

import app.tripmap.TripAlertUiModel

data class PriviRaTripAlertsUiState(
  val tripDayIndex: Int = 0,
  val tripDayTotal: Int = 0,
  val tripStartDate: Long = 0L,
  val alerts: List<TripAlertUiModel> = emptyList()
)
