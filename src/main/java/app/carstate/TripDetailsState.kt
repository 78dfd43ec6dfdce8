/*
 * Combines a trip item model with its indicators section, both default-constructed.
 */
package app.carstate

data class TripDetailsState(
  val tripItemModel: TripItemModel = TripItemModel(),
  val tripIndicatorsSection: TripIndicatorsSection = TripIndicatorsSection(),
)
