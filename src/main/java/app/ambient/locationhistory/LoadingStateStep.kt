/*
 * Puts the history view into its loading state and starts a history reset. It turns the loading
 * indicator on while still showing the currently visible features for the selected day. It then
 * runs LocationHistoryResetCommand through the step runner with no model.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import ambient.caregiver.history.LocationHistoryResetCommand
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

class LoadingStateStep(
    private val strategyInjector: AmbientMapComponent,
    private val historyView: AmbientCareGiverLocationHistoryView?
) : strategy.Step {
    private val historyStore = strategyInjector.presenterState
    private val taskRunner = strategyInjector.createCameraHelper()

    override fun execute() {
        historyView?.showLoading(true)
        historyView?.showLocationEvents(
            historyStore.getVisibleFeatures(),
            historyStore.todaySelected
        )
        taskRunner.execute(LocationHistoryResetCommand(strategyInjector, historyView))
    }
}
