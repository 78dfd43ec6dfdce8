/*
 * Fills the location history screen for the current receiver. It sets the nickname, the tips
 * visibility and the my-location setting, posts the receiver history loader, updates the privacy
 * banner and requests the receiver's locations. The customer's fences are requested in every case,
 * including when there is no receiver item.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent
import app.caregiver.FenceContract
import strategy.Step
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import evtaRex.UpdatePrivacyModeBannerStrategyModel

class UpdateReceiverLocationStrategy(
    private val strategyInjectorUtils: AmbientMapComponent,
    private val view: AmbientCareGiverLocationHistoryView?,
    private val client: FenceContract?
) : Step {

    private val receiverSource = strategyInjectorUtils.createDataSource()
    private val store = strategyInjectorUtils.presenterState
    private val executor = strategyInjectorUtils.createCameraHelper()
    private val formatter = strategyInjectorUtils.createFeatureFilter()


    override fun execute() {
        receiverSource.getReceiverItem()?.let {
            // The nickname is set only when the receiver is not a client.
            if (!it.isClient) {
                view?.setGartaNiaNickname(it.nickName)
            }
            // True when the first device's type is not 2, and also when there are no devices,
            // because null != 2.
            val firstDeviceTypeDiffers = it.devices.firstOrNull()?.type != 2
            view?.setTipsVisible(firstDeviceTypeDiffers)
            // The feature filter decides this from the today flag and the data source's primary
            // features.
            view?.setMyLocationEnabled(formatter.needsCurrentLocation(store.todaySelected, receiverSource.getPrimaryFeatures()))
            executor.postStep(ReceiverHistoryLoader(strategyInjectorUtils))
            executor.executeStepWithModel(
                PrivacyModeUpdater(view),
                UpdatePrivacyModeBannerStrategyModel(it.devices.firstOrNull()?.properties)
            )
            client?.requestGartaNiaLocations(store.selectedCustomerId, it.gartaNiaId)
        }
        // Outside the let block, so this runs even when no receiver item exists or when the client
        // is null, in which case it does nothing.
        client?.requestCustomerFences(store.selectedCustomerId)
    }
}
