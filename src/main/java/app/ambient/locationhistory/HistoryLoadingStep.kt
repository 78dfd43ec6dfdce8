/*
 * A branching step that renders history that is already in the presenter state and then starts a
 * fresh history load. execute reads the visible features from the shared presenter state, shows
 * them with the loading indicator off, and moves the marker to the latest one. It then hands
 * LocationHistoryLoadCommand to the step runner with a HistoryRequest built from the receiver's
 * nickname.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import strategy.BranchingStrategy
import evtaRex.HistoryRequest
import ambient.caregiver.history.LocationHistoryLoadCommand
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

/**
 * shouldExecute is true only when visible features exist. LoadingStateStep is the step offered
 * for the loading state.
 */
class HistoryLoadingStep(
    private val strategyInjector: AmbientMapComponent,
    private val historyView: AmbientCareGiverLocationHistoryView?
) : BranchingStrategy {
    private val historyStore = strategyInjector.presenterState
    private val receiverItemSource = strategyInjector.createDataSource()
    private val taskRunner = strategyInjector.createCameraHelper()
    private val filterMapper = strategyInjector.createLocationEventMapper()

    override fun shouldExecute(): Boolean {
        return historyStore.getVisibleFeatures().isNotEmpty()
    }

    override fun createNextStrategy(): strategy.Step {
        return LoadingStateStep(strategyInjector, historyView)
    }

    override fun execute() {
        historyView?.run {
            // The loading indicator is turned off because cached features are being shown straight
            // away.
            showLoading(false)
            showLocationEvents(
                historyStore.getVisibleFeatures(),
                historyStore.todaySelected
            )
            // The last visible feature is mapped into the marker. If the list is empty, lastOrNull
            // passes null to createMapEvent.
            updateMarker(
                filterMapper.createMapEvent(historyStore.getVisibleFeatures().lastOrNull()),
                true
            )
        }
        // If there is no receiver item, or it has no nickname, the request is built with an empty
        // nickname and the load is still issued.
        val nickname = receiverItemSource.getReceiverItem()?.nickName ?: ""
        val loadLocationsModel = HistoryRequest(nickname)
        taskRunner.executeStepWithModel(
            LocationHistoryLoadCommand(
                strategyInjector,
                historyView
            ),
            loadLocationsModel
        )
    }
}
