/*
 * When nothing is selected, selects the last visible feature and loads it through
 * LoadLocationHistoryStrategy. When a selection exists, its next strategy is
 * GoToPreviousLocationStrategy.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.BranchingStrategy
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.UpdateLocationEventModel

class RemoveLastLocationStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : BranchingStrategy {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    /**
     * Runs only when nothing is selected; otherwise the branch goes to createNextStrategy.
     */
    override fun shouldExecute(): Boolean = store.selectedLocation == null
    override fun createNextStrategy(): Step = GoToPreviousLocationStrategy(strategyInjectorUtils, view)
    override fun execute() {
        val features = store.getVisibleFeatures()
        // With an empty list this is getOrNull(-1), which leaves the selection null, so nothing is
        // loaded.
        store.selectedLocation = features.getOrNull(features.size - 1)
        store.selectedLocation?.let {
            executor.executeStepWithModel(
                LoadLocationHistoryStrategy(strategyInjectorUtils, view),
                UpdateLocationEventModel(it))
        }
    }
}
