package ambient.caregiver.recipients

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.model6.MapModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion

/**
 * The care recipients' map: a Google map centred on the model's centre and zoom, with a marker for
 * each recipient whose location is known. A marker tap reports its index in the model's markers;
 * each time the camera comes to rest the zoom and the visible region are reported.
 */
@Composable
fun AmbientCareRecipientsMap(
    mapModel: MapModel,
    setCurrentMarkerIndex: (Int) -> Unit,
    onMapZoomChanged: (Float, VisibleRegion) -> Unit,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            MapView(context).apply {
                onCreate(null)
                onStart()
                onResume()
            }
        },
        modifier = modifier,
        onRelease = { mapView ->
            mapView.onPause()
            mapView.onStop()
            mapView.onDestroy()
        },
        update = { mapView ->
            mapView.getMapAsync { map ->
                map.clear()
                map.uiSettings.isMapToolbarEnabled = mapModel.mapTypeSwitcherEnabled
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapModel.center, mapModel.zoom))
                mapModel.markers.forEachIndexed { index, marker ->
                    marker.locationEvent?.let { location ->
                        map.addMarker(MarkerOptions().position(LatLng(location.lat, location.long)).title(marker.nickName))
                            ?.tag = index
                    }
                }
                map.setOnMarkerClickListener { marker ->
                    (marker.tag as? Int)?.let(setCurrentMarkerIndex)
                    false
                }
                map.setOnCameraIdleListener {
                    onMapZoomChanged(map.cameraPosition.zoom, map.projection.visibleRegion)
                }
            }
        },
    )
}
