/*
 * Sets a marker's position and an outlined location icon built from the accent blue and white
 * colors, and returns the same MarkerOptions.
 */
package app.welbenor.alarm

import android.content.Context
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.util2.MarkerIconFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

fun MarkerOptions.applyMarkerIcon(position: LatLng, context: Context): MarkerOptions {
    position(position)
    icon(
        MarkerIconFactory.createMarkerWithOutline(
            context,
            context.getColor(ColorResources.adc_accent_blue),
            context.getColor(ColorResources.white),
            DrawableResources.icn_location,
            DrawableResources.icn_location_outline
        )
    )

    // Returning this lets showLocationMarker pass the result straight to addMarker.
    return this
}
