/*
 * Reacts to a customer-fences response by reloading the history screen, and only while fence
 * visibility is on in the shared state. As a branching strategy it also supplies
 * AddLocationUpdateStrategy as its next strategy. That strategy is built with the same view,
 * runnable and response, so it gets to check the same response for a location update.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.BranchingStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import app.webservice.coroutine.ResponseBase

class LoadFencesStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?,
    private val locationQueryRequestRunnable: Runnable,
    private val onUpdateResponse: ResponseBase?,
) : BranchingStrategy {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    /**
     * Both conditions must hold; after ClearLocationHistoryStrategy has run, fencesVisible is true
     * again.
     */
    override fun shouldExecute() =
        onUpdateResponse is GetAllFencesForCustomerResponse && store.fencesVisible

    /**
     * A new instance is built on each call, and it carries the same response that this strategy
     * checked.
     */
    override fun createNextStrategy(): AddLocationUpdateStrategy =
        AddLocationUpdateStrategy(strategyInjectorUtils, view, locationQueryRequestRunnable, onUpdateResponse)

    override fun execute() {
        executor.executeStep(HistoryScreenLoader(strategyInjectorUtils, view))
    }

}
