/*
 * Moves the selection to the visible feature whose timestamp matches the selected time-frame
 * value. It updates the history query for that feature and moves the camera to it at the stored
 * zoom.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.ConditionalStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.google.android.gms.maps.model.LatLng
import evtaRex.OnTimeFrameSelectedStrategyModel
import evtaRex.UpdateLocationEventModel

class SyncSelectedLocationStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : ConditionalStrategy<OnTimeFrameSelectedStrategyModel>() {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    override fun shouldExecute(): Boolean {
        // Both sides are compared as Float. With no selection the right side is null, so any value
        // counts as different and execute runs.
        return getModel().timeFrameValue != store.selectedLocation?.locationTs?.toFloat()
    }

    override fun execute() {
        val timestamp = getModel().timeFrameValue
        val selectedEvent = store.getVisibleFeatures().firstOrNull {
            // Each feature's locationTs goes through the same Float conversion as in
            // shouldExecute, and the first match wins.
            it.locationTs.toFloat() == timestamp
        }
        // With no match nothing happens. selectedLocation is not assigned here, and no display
        // command is posted, unlike in LoadLocationHistoryStrategy.
        selectedEvent?.let {
            executor.executeStepWithModel(HistoryQueryUpdater(strategyInjectorUtils, view), UpdateLocationEventModel(it))
            view?.moveCamera(LatLng(it.lat, it.long), store.zoom)
        }
    }
}
