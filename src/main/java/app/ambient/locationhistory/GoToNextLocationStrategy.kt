/*
 * Steps the selection forward to the next visible feature and loads it through
 * LoadLocationHistoryStrategy. The current position is found by matching locationTs against the
 * selected location.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.UpdateLocationEventModel

class GoToNextLocationStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : Step {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    override fun execute() {
        val features = store.getVisibleFeatures()
        // indexOfLast picks the last of any features sharing the selected timestamp, so "next"
        // moves past all of them. A null selection or a timestamp with no match gives -1.
        val currentIndex =
            features.indexOfLast { store.selectedLocation?.locationTs == it.locationTs }
        // Excludes -1 and the final index; with 3 features and the selection at index 2, nothing
        // happens.
        if (currentIndex >= 0 && currentIndex < features.size - 1) {
            val next = features[currentIndex + 1]
            executor.executeStepWithModel(
                LoadLocationHistoryStrategy(strategyInjectorUtils, view),
                UpdateLocationEventModel(next))
        }
    }
}
