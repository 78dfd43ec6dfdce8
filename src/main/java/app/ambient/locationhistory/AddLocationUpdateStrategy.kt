/*
 * Handles a location-update response by adding the newest location to today's history, but only
 * when it belongs to the receiver currently shown. The check in shouldExecute looks only at the
 * response type. The location itself is read from the data source, not from the response object.
 * On a match it hides the loading state, cancels the pending location query runnable, updates the
 * shared presenter state and reloads the history screen.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import app.threading.MainThreadHandler2
import app.webservice.coroutine.ResponseBase
import strategy.EventStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.LocationUpdateEvent
import com.google.android.gms.maps.model.LatLng
import app.models.LocationEvent

class AddLocationUpdateStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?,
    private val locationQueryRequestRunnable: Runnable,
    private val onUpdateResponse: ResponseBase?,
) : EventStrategy {

    private val receiverSource = strategyInjectorUtils.createDataSource()
    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    /**
     * Only the type of the response is checked here; its contents are not used by execute.
     */
    override fun shouldExecute() = onUpdateResponse is LocationUpdateEvent

    override fun execute() {

        // Nothing happens if the data source has no current update or no receiver item, and both
        // must be present.
        receiverSource.getLocationUpdate()?.let { update ->
            receiverSource.getReceiverItem()?.let { receiver ->
                if (update.gartaNiaId == receiver.gartaNiaId) {
                    val newLocation = LocationEvent(
                        update.latitude,
                        update.longitude,
                        update.locationAccuracy,
                        update.locationTs
                    )
                    view?.showLoading(false)
                    // Cancels the query runnable that RefreshLocationStrategy posts with a delay
                    // of 75000, so it does not fire after a matching update has already arrived.
                    MainThreadHandler2().removeCallbacks2(locationQueryRequestRunnable)
                    // The new location is appended to todayFeatures, selected, and made the center
                    // point before the loader runs, so the reloaded screen sees all three.
                    store.todayFeatures.add(newLocation)
                    store.selectedLocation = newLocation
                    store.centerPoint = LatLng(newLocation.lat, newLocation.long)
                    executor.executeStep(HistoryScreenLoader(strategyInjectorUtils, view))
                }
            }
        }
    }
}
