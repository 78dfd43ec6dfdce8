/*
 * Gets a MapView's GoogleMap asynchronously and shows one location marker on it. setupMapAsync
 * waits for the map, and configureMap then disables the toolbar and picks a day or night style
 * without points of interest from the view's resources. It also turns off map clicks and only then
 * hands the map to the caller's callback. showLocationMarker can later redraw the marker and zoom
 * to it.
 */
package app.welbenor.alarm

import android.content.Context
import app.resources2.MapStyleResources
import app.ui.UiModeHelper
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

fun MapView.setupMapAsync(context: Context, onMapInit: (GoogleMap) -> Unit) {
    this.getMapAsync { googleMap ->
        configureMap(onMapInit, context, this, googleMap)
    }
}

private fun configureMap(
    onMapInit: (GoogleMap) -> Unit,
    context: Context,
    googleMapsView: MapView,
    googleMap: GoogleMap
) {
    googleMap.uiSettings.isMapToolbarEnabled = false
    googleMap.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
            context,
            if (UiModeHelper.isResourcesInDarkMode(googleMapsView.resources)) MapStyleResources.no_pois_night_theme_google_map else MapStyleResources.no_pois_google_map
        )
    )
    googleMap.setOnMapClickListener(null)
    googleMapsView.setClickable(false)
    onMapInit(googleMap)
}

fun GoogleMap.showLocationMarker(context: Context, position: LatLng) {
    // Clearing first leaves only the marker added below on the map.
    clear()
    addMarker(MarkerOptions().applyMarkerIcon(position, context))
    moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))
}
