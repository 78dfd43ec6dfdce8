/*
 * Converts a possibly null trip route response into route points and speeding events.
 */
package app.tripmap

import app.car.CarLocationItem
import app.car.TripSpeedStatsItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.request.GetTripRouteResponse

data class TripRouteData(
    val locationRoute: List<CarLocationItem>?,
    val speedingEvents: List<TripSpeedStatsItem>
) {
    companion object {
        /**
         * A null response yields a null locationRoute but an empty speedingEvents list, which is
         * filled from waypoints.
         */
        fun fromResponse(response: GetTripRouteResponse?): TripRouteData {
            return TripRouteData(
                locationRoute = response?.routes,
                speedingEvents = response?.waypoints ?: emptyList()
            )
        }
    }
}
