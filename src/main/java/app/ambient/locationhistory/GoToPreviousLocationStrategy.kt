/*
 * Steps the selection back to the previous visible feature and loads it through
 * LoadLocationHistoryStrategy, matching the current feature by locationTs.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.UpdateLocationEventModel

class GoToPreviousLocationStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : Step {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    override fun execute() {
        val features = store.getVisibleFeatures()
        // indexOfFirst picks the first feature with the selected timestamp, so "previous" moves
        // before all duplicates, mirroring GoToNextLocationStrategy.
        val currentIndex =
            features.indexOfFirst { store.selectedLocation?.locationTs == it.locationTs }
        // Rules out both -1 (no selection or no match) and 0 (already at the first feature).
        if (currentIndex > 0) {
            val previous = features[currentIndex - 1]
            executor.executeStepWithModel(
                LoadLocationHistoryStrategy(strategyInjectorUtils, view),
                UpdateLocationEventModel(previous))
        }
    }
}
