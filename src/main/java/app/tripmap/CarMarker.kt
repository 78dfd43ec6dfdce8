/*
 * Holds a car marker's map position, heading and status flags such as idling.
 */
package app.tripmap

import com.google.android.gms.maps.model.LatLng

data class CarMarker(
    val position: LatLng,
    val supportsHeading: Boolean,
    val isAtHome: Boolean,
    val isCommercialUnit: Boolean,
    val heading: Float,
    val isIdling: Boolean
)
