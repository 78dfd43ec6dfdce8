/*
 * Clears the map, reloads the history screen and then turns fence visibility back on in the shared
 * state. LoadFencesStrategy only acts on fence responses while fencesVisible is true.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

class ClearLocationHistoryStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : Step {

    private val executor = strategyInjectorUtils.createCameraHelper()
    private val store = strategyInjectorUtils.presenterState

    override fun execute() {
        view?.clearMap()
        executor.executeStep(HistoryScreenLoader(strategyInjectorUtils, view))
        // Set after the loader has been handed to the executor; any later fence response can then
        // trigger LoadFencesStrategy again.
        store.fencesVisible = true
    }
}
