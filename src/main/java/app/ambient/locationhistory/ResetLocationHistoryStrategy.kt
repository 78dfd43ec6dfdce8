/*
 * Handles a day change. It records whether today is selected, clears the center point and the
 * selection, reloads the history screen and then posts a refresh command.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import ambient.caregiver.history.LocationHistoryRefreshCommand
import strategy.SingleInputStrategy
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.OnDayChangedStrategyModel

class ResetLocationHistoryStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?
) : SingleInputStrategy<OnDayChangedStrategyModel>() {

    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()

    override fun execute() {
        store.todaySelected = getModel().isSelectedDayToday
        // With both cleared, CenterMapOnLocationStrategy falls back to the latest visible feature
        // or the matching fence.
        store.centerPoint = null
        store.selectedLocation = null
        executor.executeStep(HistoryScreenLoader(strategyInjectorUtils, view))
        // Posted after the loader has been executed, so it follows the reset state and the reload.
        executor.postStep(LocationHistoryRefreshCommand(strategyInjectorUtils, view))
    }
}
