/*
 * Runs when the camera goes idle. It stores the camera's zoom and target in the shared state, then
 * redraws the marker for the selected location, if any. Other strategies read the stored zoom and
 * center point when they move the camera.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import app.ambient.map.LocationEventMapper
import strategy.ConditionalStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.OnCameraIdleStrategyModel

class ShowReceiverLocationStrategy(
    strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : ConditionalStrategy<OnCameraIdleStrategyModel>() {

    private val store = strategyInjectorUtils.presenterState
    private val converter: LocationEventMapper = strategyInjectorUtils.createLocationEventMapper()

    /**
     * A target with latitude or longitude exactly 0.0, such as (0.0, 13.4), is ignored, and the
     * state is left unchanged.
     */
    override fun shouldExecute(): Boolean =
        getModel().target.latitude != 0.0 && getModel().target.longitude != 0.0

    override fun execute() {
        store.zoom = getModel().zoom
        store.centerPoint = getModel().target
        val locationEvent = store.selectedLocation
        if (locationEvent != null) {
            // The marker is redrawn only when a location is selected.
            view?.updateMarker(converter.createMapEvent(locationEvent), false)
        }
    }

}
