/*
 * Loads the history for the location event carried in the input model. It updates the history
 * query, centers the camera on the event at the stored zoom, then hands the same model to the
 * display command. The navigation and reset strategies route their chosen feature through here.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import ambient.caregiver.history.LocationHistoryDisplayCommand
import strategy.SingleInputStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.google.android.gms.maps.model.LatLng
import evtaRex.UpdateLocationEventModel

class LoadLocationHistoryStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : SingleInputStrategy<UpdateLocationEventModel>() {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    override fun execute() {
        // The event is copied into one new model that is shared by both steps below, so both see
        // the same event.
        val updateModel = UpdateLocationEventModel(getModel().locationEvent)
        executor.executeStepWithModel(
            HistoryQueryUpdater(strategyInjectorUtils, view),
            updateModel
        )
        // With a null event both steps still receive the model, but the camera does not move.
        getModel().locationEvent?.let {
            view?.moveCamera(LatLng(it.lat, it.long), store.zoom)
        }

        // The display command is posted rather than executed, and this happens after the query
        // update and the camera move.
        executor.postStepWithModel(
            LocationHistoryDisplayCommand(strategyInjectorUtils, view),
            updateModel
        )
    }
}
