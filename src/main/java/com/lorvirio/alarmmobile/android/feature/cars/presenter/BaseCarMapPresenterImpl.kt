/*
 * Drives a car map screen from one selected car: web service responses, car selections and
 * permission results update selectedCar and then rebuild the car marker and camera in a MapState
 * flow. updateCarMarker is the common path. It checks the location permission, builds a CarMarker
 * from the car's last known location, and either shows it or falls back to a default view. State
 * changes go through updateState and dispatchState into a StateHolder. View calls go through
 * getView2, which returns null once isMapDestroyed reports true.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import android.Manifest
import android.os.Bundle
import app.ambient.data.SystemGroupStore
import carstate.MapCameraState
import app.carstate.MapState
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.shades.ShadeRepository
import app.tripmap.CarMarker
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.BaseCarMapView
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarTrackingUpdateResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.LocateCarResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow
import carutils.CarStatusUtils
import state.StateHolder
import com.lorvirio.alarmmobile.android.feature.cars.permission.AdvancedCarPermissionChecker
import com.lorvirio.alarmmobile.android.feature.cars.permission.ViewCarLocationPermissionChecker

abstract class BaseCarMapPresenterImpl<V : BaseCarMapView<P>, C : ViewCallbacks, P : BaseCarMapPresenter<V, C, P, F>, F>(
    application: AlarmAppContract,
    private val msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val uberPollingManager: ShadeRepository,
    selectedCarItem: CarItem?,
    initialState: MapState<F>,
) : AlarmPresenterImpl<V, C>(application, msaManager, requestProcessor), BaseCarMapPresenter<V, C, P, F> {

    /**
     * The single holder of the screen state; dispatchState writes to it and state exposes its flow
     * read-only.
     */
    private val stateContainer = StateHolder(initialState)
    override val state: StateFlow<MapState<F>>
        get() = stateContainer.state

    /**
     * The car whose marker is drawn; it starts as the constructor argument, is replaced by
     * selections, list reloads and tracking updates, and may be null.
     */
    var selectedCar: CarItem? = selectedCarItem
        private set

    override fun startCarFollowing() {
        // Follow mode is only enabled when the advanced car permission check passes; otherwise
        // nothing changes.
        if (validate(AdvancedCarPermissionChecker())) {
            updateState { state ->
                state.setCarFollowingEnabled()
            }
        }
    }

    override fun onCarItem(carItem: CarItem) {
        selectedCar = carItem
        updateCarMarker()
    }

    private fun getCarsList2(): List<CarItem> {
        // Reads the cached car list response from the application; with no cached response the
        // list is empty.
        return mAlarmApplication.getResponse(GetCarsListResponse::class.java)?.cars ?: emptyList()
    }

    private fun onCarTrackingUpdate(response: CarTrackingUpdateResponse) {
        val currentCar = selectedCar

        // Updates for other devices are ignored.
        if (currentCar != null && response.deviceId == currentCar.id) {
            // Takes fresh car data from the cached list, not from the tracking response; if the
            // car is missing there, selectedCar becomes null and the marker update falls back to
            // the default location.
            selectedCar = getCarsList2().firstOrNull { it.id == response.deviceId }
            updateCarMarker(isRealTimeUpdate = true)
        }
    }

    private fun onCarsListLoaded(response: GetCarsListResponse) {
        val newCarList = response.cars
        val currentCar = selectedCar
        val newCarItem = currentCar?.let { car -> newCarList.firstOrNull { it.id == car.id } }

        // A selected car that is absent from the new list keeps its old data instead of being
        // cleared.
        if (newCarItem != null) {
            selectedCar = newCarItem
        }

        // Runs even when nothing matched, so the marker reflects the current selection after every
        // list load.
        updateCarMarker()
    }

    private fun requestCarLocation() {
        val carItem = selectedCar ?: return
        // Asks the polling repository to refresh this car for the current customer; without a
        // selected car nothing is requested.
        uberPollingManager.requestRefresh(carItem.id, mAlarmApplication.customerId, true)
    }

    private fun onResponseReceived(response: ResponseBase) {
        if (response is GetCarsListResponse) {
            onCarsListLoaded(response)
        }
        // The map is reset after every response passed here, not only after car list responses.
        getView2()?.onMapReset()
    }

    private fun MapState<F>.grantLocationState(): MapState<F> {
        return copy(
            isLoading = true,
            isLocationDenied = false,
        )
    }

    private fun MapState<F>.denyLocationState(): MapState<F> {
        return copy(
            isLoading = false,
            isLocationDenied = true,
        )
    }

    override fun isSelectedCarTracked(): Boolean {
        val car = selectedCar ?: return false
        val id = car.id
        // The car counts as tracked when its id is among the sensor ids the polling repository
        // returns.
        return uberPollingManager.getSensorIds().contains(id)
    }

    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            updateState { state ->
                state.showCarLoading()
            }
            getView2()?.enableMyLocation()
        } else {
            // A denial here only stops loading and leaves isLocationDenied false, unlike
            // onLocationPermissionChanged, which marks it denied and asks again.
            updateState { state ->
                state.hideCarLoading()
            }
        }
    }

    override fun refreshMap() {
        // Following is set first because the marker update below reads isCarFollowing from the
        // current state to decide whether the camera moves.
        updateState { state ->
            state.setCarFollowing()
        }

        updateCarMarker(isRealTimeUpdate = true)
    }

    private fun MapState<F>.setCarFollowingEnabled(): MapState<F> {
        return copy(
            isCarFollowingEnabled = true,
            isCarFollowing = false,
        )
    }

    private fun MapState<F>.setCarFollowing(): MapState<F> {
        return copy(
            isCarFollowingEnabled = false,
            isCarFollowing = true,
        )
    }

    private fun MapState<F>.showCarLoading(): MapState<F> {
        return copy(
            isLoading = true,
            isLocationDenied = false,
        )
    }

    private fun MapState<F>.hideCarLoading(): MapState<F> {
        return copy(
            isLoading = false,
            isLocationDenied = false,
        )
    }

    /**
     * Used when car location may not be shown: drops both the marker and the camera so no position
     * is kept.
     */
    private fun MapState<F>.clearCarMarker(): MapState<F> {
        return copy(
            isCameraMoving = false,
            carMarker = null,
            camera = null,
        )
    }

    protected open fun updateCarMarker(isRealTimeUpdate: Boolean = false) {
        if (!validate(ViewCarLocationPermissionChecker())) {
            updateState { state -> state.clearCarMarker() }
            return
        }
        val model = buildMapModel()

        if (model != null) {
            getView2()?.showCarMarker(model)
            // The camera follows on every non-real-time update, but a real-time update moves it
            // only while isCarFollowing is on. With a real-time update and following off, the
            // marker moves while the camera and the stored camera state stay put.
            val isFollowingNotification = !isRealTimeUpdate || state.value.isCarFollowing

            if (isFollowingNotification) {
                getView2()?.moveCamera(model.position, isRealTimeUpdate, isRealTimeUpdate)
            }

            updateState { state ->
                state.buildMapState(
                    isFollowing = isFollowingNotification,
                    isRealTimeUpdate = isRealTimeUpdate,
                    marker = model,
                )
            }
        } else {
            // Reached with no selected car or no last known location: the view centers on its
            // default and the stored camera is reset to latitude 0, longitude 0, zoom 0.
            getView2()?.centerOnDefaultLocation()
            updateState { state ->
                state.resetCarLocation()
            }
        }
    }

    private fun MapState<F>.buildMapState(isFollowing: Boolean, isRealTimeUpdate: Boolean, marker: CarMarker): MapState<F> {
        // When a real-time update finds no previous camera, the zoom falls back to 14 as well.
        return copy(
            isCameraMoving = false,
            carMarker = marker,
            camera = if (isFollowing) {
                // Real-time updates keep the current zoom; otherwise the default zoom is used
                MapCameraState(
                    marker.position,
                    if (isRealTimeUpdate) camera?.zoom ?: 14f else 14f,
                    isRealTimeUpdate,
                    isRealTimeUpdate,
                )
            } else {
                // Without following, the stored camera is kept as it was.
                camera
            },
        )
    }

    private fun MapState<F>.resetCarLocation(): MapState<F> {
        return copy(
            isCameraMoving = false,
            carMarker = null,
            camera = MapCameraState(
                LatLng(0.0, 0.0),
                0f,
                false,
            ),
        )
    }

    protected open fun buildMapModel(): CarMarker? {
        val currentSelectedCar = selectedCar ?: return null
        val location = currentSelectedCar.lastKnownLocation ?: return null

        val currentLatLng = LatLng(
            location.latitude,
            location.longitude,
        )

        val alarmState = CarStatusUtils.isArmed(currentSelectedCar)

        // Only the first geofence of the last known location sets the entry fence flag; an empty
        // list gives false.
        val isEntryFenced = currentSelectedCar.geoFencesForLastKnownLocation.getOrNull(0)?.isEntryFence ?: false
        val heading = location.heading.toFloat()

        val isCustomerVisible = msaManager.isCustomerVisible(mAlarmApplication.customerId)
        val isLocationStale = CarStatusUtils.isLocationStale(currentSelectedCar)

        return CarMarker(
            currentLatLng,
            alarmState,
            isEntryFenced,
            isCustomerVisible,
            heading,
            isLocationStale,
        )
    }

    /**
     * Lets subclasses replace the selection without the marker update that onCarItem triggers.
     */
    protected fun setSelectedCar(item: CarItem?) {
        selectedCar = item
    }

    fun getView2(): BaseCarMapView<P>? {
        // Returning null once the map is destroyed makes every getView2()?. call a no-op; the safe
        // cast also gives null when the view is not a BaseCarMapView.
        return if (isMapDestroyed()) {
            null
        } else {
            view as? BaseCarMapView<P>
        }
    }

    /**
     * Subclasses override this to report their map's lifecycle; the base always reports false.
     */
    protected open fun isMapDestroyed(): Boolean {
        return false
    }

    protected open fun updateState(block: (MapState<F>) -> MapState<F>) {
        if (isMapDestroyed()) {
            dispatchState { it: MapState<F> -> block(it) }
        }
    }

    /**
     * Open so subclasses can change how state transforms reach the StateHolder.
     */
    open fun dispatchState(block: (MapState<F>) -> MapState<F>) {
        stateContainer.update(block)
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        super.showFragmentWithState(extraData)
        getView2()?.onMapReset()
    }

    override fun <T : ResponseBase> onResponse(response: T, extraData: Bundle) {
        // Other response types are ignored here.
        when (response) {
            is LocateCarResponse -> requestCarLocation()
            is GetCarsListResponse -> onCarsListLoaded(response)
            is CarTrackingUpdateResponse -> onCarTrackingUpdate(response)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun <T : ResponseBase> handleResponse(response: T, extraData: Bundle) {
        super.handleResponse(response, extraData)
        // Both this and showWebServiceResult pass the response to onResponseReceived after the
        // inherited handling.
        onResponseReceived(response)
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle) {
        super.showWebServiceResult(response, extraData)
        onResponseReceived(response)
    }

    override fun onLocationPermissionChanged(hasLocationPermission: Boolean) {
        // Granting sets loading and enables the my-location layer; denial marks location as denied
        // and asks again for fine location.
        if (hasLocationPermission) {
            updateState { state ->
                state.grantLocationState()
            }
            getView2()?.enableMyLocation()
        } else {
            updateState { state ->
                state.denyLocationState()
            }
            getView2()?.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // In both branches the marker is rebuilt, which clears it when
        // ViewCarLocationPermissionChecker fails, and then the map is reset.
        updateCarMarker()
        getView2()?.onMapReset()
    }
}
