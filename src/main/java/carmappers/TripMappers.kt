package carmappers

import app.cars.webservice.TripItem
import app.carstate.TripDetailsState
import app.carstate.TripIndicatorsSection
import app.carstate.TripItemModel

/** The trip history row of [trip]: its alerts (alerts and speeding events), times and distance. */
fun toTripItemModel(trip: TripItem): TripItemModel = TripItemModel(
    alertsCount = trip.tripAlertsList.size + trip.speedingEventsCount,
    startDateUTC = trip.startDateUTC,
    endDateUTC = trip.endDateUTC,
    distanceUnits = trip.distanceUnits,
    distance = trip.distance,
)

/** The trip details screen's content for [trip]; fuel and mileage show only when reported. */
fun toTripDetails(trip: TripItem): TripDetailsState = TripDetailsState(
    tripItemModel = toTripItemModel(trip),
    tripIndicatorsSection = TripIndicatorsSection(
        fuelConsumed = trip.fuelConsumed.takeIf { it > 0.0 },
        efficiency = trip.mileage.takeIf { it > 0.0 },
        maxSpeed = trip.maxSpeed,
        distanceUnit = trip.distanceUnits,
        idlingInSeconds = trip.idlingInSeconds,
    ),
)
