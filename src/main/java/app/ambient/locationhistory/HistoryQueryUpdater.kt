/*
 * Turns a chosen location event into a marker model and pushes it to the history view. The event
 * is also stored as the shared selectedLocation, so a null event clears the selection. Whether the
 * location is shown as approximate depends on the current zoom and the event's accuracy. That
 * choice also decides whether the profile photo is attached.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import app.ambient3.LocationMarkerUiModel
import evtaRex.UpdateLocationEventModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView

class HistoryQueryUpdater(
    strategyInjectorUtils: AmbientMapComponent,
    private val historyView: AmbientCareGiverLocationHistoryView?
) : strategy.SingleInputStrategy<UpdateLocationEventModel>() {
    private val historyStore = strategyInjectorUtils.presenterState
    private val receiverItemSource = strategyInjectorUtils.createDataSource()
    private val locationRepository = strategyInjectorUtils.createMapSettings()
    private val filterProvider = strategyInjectorUtils.createStateProvider()

    override fun execute() {
        // This runs before the marker is built, so other steps that read selectedLocation see this
        // event, even when the view is null.
        historyStore.selectedLocation = getModel().locationEvent
        val item = receiverItemSource.getReceiverItem()
        var model = LocationMarkerUiModel()
        // With no event this is false, and the marker is treated as exact.
        model.showApproximateLocation = getModel().locationEvent?.let { event ->
            locationRepository.isAccuracyAcceptable(historyStore.zoom, event.locationAccuracy)
        } ?: false

        model.locationEvent = getModel().locationEvent
        model.nickName = item?.nickName ?: ""
        model.nickNameInitialModel = filterProvider.prepareState()

        // An approximate marker keeps LocationMarkerUiModel's default photo URL. Only an exact
        // marker gets the receiver's photo, or an empty string when the receiver or photo is
        // missing.
        if (!model.showApproximateLocation) {
            val profilePhotoUrl = item?.profilePhotoUrl ?: ""
            model.profilePhotoUrl = profilePhotoUrl
        }
        historyView?.updateMarker(model, false)
    }
}
