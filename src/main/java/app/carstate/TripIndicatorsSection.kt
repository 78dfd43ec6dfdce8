/*
 * Holds trip metrics: fuel, efficiency and idling default to null, maximum speed to 0.0 and the
 * unit to kilometres.
 */
package app.carstate

import app.model3.DistanceUnit

data class TripIndicatorsSection(
  val fuelConsumed: Double? = null,
  val efficiency: Double? = null,
  val maxSpeed: Double = 0.0,
  val distanceUnit: DistanceUnit = DistanceUnit.KILOMETRES,
  val idlingInSeconds: Int? = null
)
