/*
 * Presents the selected car's position on a map by pushing changes into a shared map state through
 * dispatchState. Showing the fragment or requesting engine state sets reset, and later responses
 * clear it by writing a camera built from the car marker's position. Successful requests move the
 * camera with animation, and web service results move it without animation. When an engine-state
 * response names the selected car, the car is re-read from the cached car list and its marker is
 * redrawn.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import carcontrol.CustomerRequestActions
import carcontrol.CustomerRequestController
import carstate.MapCameraState
import app.carstate.MapSource
import app.carstate.MapState
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarLocationView
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarEngineStateResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.google.android.gms.maps.model.LatLng
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.shades.ShadeRepository
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase

class CarLocationPresenterImpl(
    application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2(),
    uberPollingManager: ShadeRepository, selectedCarItem: CarItem?,
) : BaseCarMapPresenterImpl<CarLocationView, CustomerRequestActions, CarLocationPresenter, MapSource>(
    application, msaManager,
    requestProcessor, uberPollingManager, selectedCarItem, MapState<MapSource>(
        mapSourceState = MapSource()
    )
), CarLocationPresenter {
    override fun createComponent(): CustomerRequestActions {
        return CustomerRequestController(this.mAlarmApplication, this.mRequestProcessor, this)
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        super.showFragmentWithState(extraData)

        dispatchState { it.copy(reset = true) }
    }

    override fun <T : ResponseBase> onRequestSuccess(response: T, extraData: Bundle) {
        super.onRequestSuccess(response, extraData)

        updateCamera(true)
    }

    override fun <T : ResponseBase?> showResultWithState(response: T?, extraData: Bundle?) {
        super.showResultWithState(response, extraData)

        // Listen for current car's engine state to update.
        if (response is CarEngineStateResponse) {
            // Responses for other devices are ignored. The selected car is replaced with the
            // cached list's item for that id, not with the response itself. Nothing changes when
            // the cache, its list or the matching car is missing.
            if (this.selectedCar?.id == response.deviceId) {
                val carList: GetCarsListResponse? =
                    this.mAlarmApplication.getCachedResponse(GetCarsListResponse::class.java)

                carList?.cars?.firstOrNull { it: CarItem -> it.id == response.deviceId }
                    ?.apply {
                        this@CarLocationPresenterImpl.setSelectedCar(this@apply)
                        updateCarMarker()
                    }
            }
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle) {
        super.showWebServiceResult(response, extraData)

        updateCamera(false)
    }

    override fun isMapDestroyed(): Boolean {
        return true
    }

    override fun showCarOnMap() {
        // Does nothing when no car is selected or it has no last known location. The view is
        // reached through a safe cast, so a view of any other type also shows nothing.
        this.selectedCar?.lastKnownLocation?.apply {
            (this@CarLocationPresenterImpl.view as? CarLocationView)?.showCarLocation(this.latitude, this.longitude, this@CarLocationPresenterImpl.selectedCar?.name ?: "")
        }
    }

    override fun requestEngineState() {
        // The reset is dispatched before the request, so it takes effect even when there is no
        // model or no selected car and nothing is sent.
        dispatchState { it.copy(reset = true) }

        model?.let { actions ->
            val customerId = this.mAlarmApplication.customerId
            this.selectedCar?.let { actions.sendDeviceRequest(customerId, it.id, Bundle()) }
        }
    }

    /**
     * Sets up the camera with lat/long values.
     */
    private fun updateCamera(animate: Boolean) = dispatchState { currentState ->
        currentState.copy(reset = false, camera = this.buildCameraState(currentState.carMarker?.position, animate))
    }

    /**
     * Builds a [MapCameraState] for the given car position, zoomed in only when the position is known.
     */
    private fun buildCameraState(loc: LatLng?, animate: Boolean): MapCameraState {
        // For example, a marker at 51.5, -0.1 gives that target at zoom 14, while a missing marker
        // gives the 0, 0 target at zoom 0, the whole-world view.
        return MapCameraState(
            target = loc ?: LatLng(0.0, 0.0),
            zoom = if (loc != null) 14f else 0f,
            isAnimated = animate
        )
    }
}
