/*
 * When nothing is selected, selects the first visible feature and loads it through
 * LoadLocationHistoryStrategy. When a selection exists, its next strategy is
 * GoToNextLocationStrategy.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.BranchingStrategy
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.UpdateLocationEventModel

class ResetLocationStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : BranchingStrategy {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    override fun shouldExecute(): Boolean = store.selectedLocation == null

    override fun createNextStrategy(): Step = GoToNextLocationStrategy(strategyInjectorUtils, view)

    override fun execute() {
        // firstOrNull leaves the selection null for an empty list, and then nothing is loaded.
        store.selectedLocation = store.getVisibleFeatures().firstOrNull()
        store.selectedLocation?.let {
            executor.executeStepWithModel(LoadLocationHistoryStrategy(strategyInjectorUtils, view), UpdateLocationEventModel(it))
        }
    }
}
