/*
 * Combines the trip navigation and trip details states, each default-constructed unless supplied.
 */
package app.carstate

data class TripDetailsScreenState(
  val tripNavigationState: TripNavigationState = TripNavigationState(),
  val tripDetailsState: TripDetailsState = TripDetailsState()
)
