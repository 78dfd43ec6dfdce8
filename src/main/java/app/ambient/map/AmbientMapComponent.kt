package app.ambient.map

import ambient.caregiver.loginbutton.AmbientEventProcessor
import ambient.caregiver.loginbutton.AvatarInitialsGenerator
import app.ambient3.AmbientInitialSizeModel
import app.core2.AlarmAppContract
import strategy.StrategyExecutor

/**
 * Central component to create and wire up core services for the ambient presenter.
 */
class AmbientMapComponent(
    private val application: AlarmAppContract,
    private val currentZoom: Float,
    private val nickNameInitialSizeModel: AmbientInitialSizeModel,
    private val presenterStoredState : MapPresenterState = MapPresenterState(currentZoom, application.customerId),
) {
    /**
     * Every create function returns a fresh instance per call; only the presenter state from
     * presenterState is shared.
     */
    fun createMapSettings() = AmbientEventProcessor()
    fun createNickNameViewState() = AvatarInitialsGenerator(nickNameInitialSizeModel)
    fun getApplication() = application
    fun createDataSource() = GartaNiaDataSource(application)
    /**
     * Each mapper builds its own data source and state provider through this component.
     */
    fun createLocationEventMapper() = LocationEventMapper(this)
    fun createStateProvider() = MapStateProvider(this)
    fun createFenceMatcher() = GeoFenceMatcher(this)
    fun createFeatureFilter() = CurrentLocationPolicy()
    /**
     * Defaults to a state built once at construction, reading the selected customer id at that
     * moment.
     */
    val presenterState get() = presenterStoredState
    fun createCameraHelper() = StrategyExecutor()

}
