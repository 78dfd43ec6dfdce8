/*
 * Groups the car detail container state with optional trouble details, which default to null.
 */
package app.carstate

data class CarStatusState(
  val carDetailContainerState: CallEvent = CallEvent(),
  val carTroubleDetailsState: CarTroubleConditionsState? = null
)
