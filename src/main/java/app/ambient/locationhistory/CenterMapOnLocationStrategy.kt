/*
 * Moves the map camera once, using the first target available from three sources in priority
 * order: the stored center point, then the last visible feature, then the fence matched from the
 * data source. The current zoom from the presenter state is used in every case. If none of the
 * three is present, the camera is left where it is.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.google.android.gms.maps.model.LatLng

class CenterMapOnLocationStrategy(
    strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : Step {

    private val store = strategyInjectorUtils.presenterState
    private val responseSource = strategyInjectorUtils.createDataSource()
    private val converter = strategyInjectorUtils.createFenceMatcher()


    // Centers on the stored center point, else the latest location, else the matching fence.
    override fun execute() {
        // lastOrNull gives null on an empty list, which sends control to the fence branch.
        val currentLocation = store.getVisibleFeatures().lastOrNull()
        // The fence is looked up on every call, even when the center point or a feature is used
        // instead.
        val fence = converter.findMatchingFence(responseSource.getGeoFences())

        if (store.centerPoint != null) {
            view?.moveCamera(
                target = store.centerPoint!!,
                zoomLevel = store.zoom
            )

        } else if (currentLocation != null) {
            view?.moveCamera(
                target = LatLng(currentLocation.lat, currentLocation.long),
                zoomLevel = store.zoom
            )

        } else {
            // When no fence matches either, no camera move happens at all.
            fence?.let {
                val fenceLatLng = LatLng(it.centerLatitude, it.centerLongitude)
                view?.moveCamera(
                    target = fenceLatLng,
                    zoomLevel = store.zoom
                )
            }
        }
    }
}
