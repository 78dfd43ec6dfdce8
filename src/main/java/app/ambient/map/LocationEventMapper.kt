package app.ambient.map

import app.ambient3.LocationMarkerUiModel
import app.models.LocationEvent

/**
 * Maps location events to view state for UI layer, handling accuracy checks and transformations.
 */
class LocationEventMapper(strategyInjectorUtils: AmbientMapComponent) {
    // Dependencies
    private val boundsChecker = strategyInjectorUtils.createMapSettings()
    /**
     * The component returns one shared MapPresenterState, so the zoom read here reflects changes
     * made elsewhere.
     */
    private val presenterState = strategyInjectorUtils.presenterState
    private val gartaNiaSource = strategyInjectorUtils.createDataSource()
    private val stateProvider = strategyInjectorUtils.createStateProvider()

    /**
     * Converts a LocationEvent to LocationMarkerUiModel with accuracy and nickname checks.
     */
    fun createMapEvent(locationEvent: LocationEvent?): LocationMarkerUiModel {
        // A null event is judged as if its accuracy were 2.5 meters.
        val hasAcceptableAccuracy = boundsChecker.isAccuracyAcceptable(
            zoomLevel = presenterState.zoom,
            accuracy = locationEvent?.locationAccuracy ?: 2.5
        )

        // Without a stored receiver, photo URL and nickname become empty strings; prepareState may
        // also write the shared nickname state.
        return LocationMarkerUiModel(
            showApproximateLocation = hasAcceptableAccuracy,
            locationEvent = locationEvent,
            profilePhotoUrl = gartaNiaSource.getReceiverItem()?.profilePhotoUrl ?: "",
            nickName = gartaNiaSource.getReceiverItem()?.nickName ?: "",
            nickNameInitialModel = stateProvider.prepareState()
        )
    }
}
