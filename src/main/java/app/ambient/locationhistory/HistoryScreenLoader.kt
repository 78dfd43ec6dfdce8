/*
 * Rebuilds the caregiver location history screen in a fixed order. It clears the map, then runs
 * the branching loading step, and then sets the privacy banner from the first device's properties.
 * Next it sets fence layer, my-location and map visibility, and draws geofences. Last it centers
 * the map and updates the marker. All steps share the component's presenter state and run through
 * the same step runner, so the later steps read whatever the earlier ones left there.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import app.core2.AlarmAppContract
import evtaRex.UpdateLocationEventModel
import evtaRex.UpdatePrivacyModeBannerStrategyModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

class HistoryScreenLoader(
    private val strategyInjector: AmbientMapComponent,
    private val historyView: AmbientCareGiverLocationHistoryView?
) : strategy.Step {
    private val settingsProvider: AlarmAppContract = strategyInjector.getApplication()
    private val historyStore = strategyInjector.presenterState
    private val receiverItemSource = strategyInjector.createDataSource()
    private val taskRunner = strategyInjector.createCameraHelper()
    private val listSelector = strategyInjector.createFenceMatcher()
    private val statusProvider = strategyInjector.createFeatureFilter()

    override fun execute() {
        // The map is cleared first, so the fences and marker drawn later are not stacked on the
        // previous render.
        historyView?.clearMap()

        taskRunner.executeStep(
            HistoryLoadingStep(
                strategyInjector,
                historyView
            )
        )
        // Only the first device's properties are passed on. With no receiver or no devices, the
        // model gets null and the banner is hidden.
        taskRunner.executeStepWithModel(
            PrivacyModeUpdater(historyView),
            UpdatePrivacyModeBannerStrategyModel(receiverItemSource.getReceiverItem()?.devices?.firstOrNull()?.properties)
        )
        // The fence layer is shown when a login is pending, and in that same case the map itself
        // is hidden below.
        historyView?.setFenceLayerVisible(settingsProvider.hasPendingLogin())
        historyView?.setMyLocationEnabled(
            statusProvider.needsCurrentLocation(
                historyStore.todaySelected,
                receiverItemSource.getPrimaryFeatures()
            )
        )
        historyView?.setMapVisible(
            historyStore.getVisibleFeatures().isNotEmpty() &&
                    !settingsProvider.hasPendingLogin()
        )

        val geoFences = receiverItemSource.getGeoFences()
        historyView?.let {
            // When no fence matches, -1 is passed as the selected fence id.
            val regionEntity = listSelector.findMatchingFence(geoFences)
            it.showGeoFences(geoFences, regionEntity?.fenceId ?: -1L)
        }

        taskRunner.executeStep(CenterMapOnLocationStrategy(strategyInjector, historyView))
        // Fall back to the last visible location when none is selected
        val selectedLocation = historyStore.selectedLocation ?:
        historyStore.getVisibleFeatures().lastOrNull()
        // HistoryQueryUpdater writes this value back to selectedLocation, so after the first
        // render the fallback to the latest visible location becomes the stored selection.
        taskRunner.executeStepWithModel(HistoryQueryUpdater(strategyInjector, historyView),
            UpdateLocationEventModel(
                selectedLocation
            ))
    }
}
