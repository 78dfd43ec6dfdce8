package com.lorvirio.alarmmobile.android.feature.cars.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import carcontrol.CustomerRequestActions
import carcontrol.CustomerRequestController
import app.torvavio.RequestClient
import app.session.SessionInfoStore as SessionInfoPreferencesAdapter
import app.shades.ShadeRepository
import carutil.ListUtil
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsView
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarEngineStateResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import app.webservice.coroutine.ResponseBase

/**
 * Presenter for the Cars tab.
 *
 * Loads the customer's cars when the tab starts, updates the displayed car, starts status polling
 * for the selected car through [ShadeRepository], and stores the current car selection in session
 * preferences.
 */
class CarsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val uberPollingManager: ShadeRepository,
    private val bundleInjector: () -> Bundle = { Bundle() }
) : AlarmPresenterImpl<CarsView, CustomerRequestActions>(application, msaManager, requestProcessor),
    CarsPresenter {

    /*********************************************************************************************
     *                                      PROPERTIES                                           *
     *********************************************************************************************/

    /** Session-backed selected car position. */
    private val sessionPreferences: SessionInfoPreferencesAdapter by lazy {
        // The cast throws ClassCastException on first access if the router is a
        // different type.
        mAlarmApplication.router as SessionInfoPreferencesAdapter
    }

    /** Currently displayed car, or `null` before the first successful car load. */
    private var selectedCar: CarItem? = null

    /** Names paired with the positions in [getCarsList]. */
    private var carNames: List<String>? = null

    /** Index in [getCarsList] for the displayed car. */
    private var selectedIndex: Int = 0

    /** Title currently shown for the active car. */
    private var selectedCarName: String? = null

    // Cleared once a deep link has been handled; until then starts fetch the car list and
    // forward deep links.
    private var needsRefresh = true

    /** Session-backed preferences used to persist the selected car position. */
    @JvmName("readSessionPreferences") private fun getSessionPreferences() = sessionPreferences

    /**
     * Requests the current customer's car list.
     */
    private fun fetchCars() {
        view?.setProgressVisible(true)
        val bundle = bundleInjector.invoke()
        // The flag travels with the request. CarsHistoryPresenterImpl.refreshIfNeeded reads it to
        // request trips when no car list was cached.
        bundle.putBoolean("CacheWasEmpty", getCarsList().isEmpty())
        model?.sendCustomerRequest(false, mAlarmApplication.customerId, bundle, false)
    }

    /**
     * Returns the cached car list from [GetCarsListResponse] or an empty list.
     */
    private fun getCarsList(): List<CarItem> =
        mAlarmApplication.getResponse(GetCarsListResponse::class.java)?.cars
            ?: emptyList()

    /**
     * Rebuilds the title, car picker, and selected car from [getCarsList].
     */
    private fun updateCarsView() {
        val carsList = ListUtil.carNames(getCarsList())
        if (carsList.isNotEmpty()) {
            view?.showCarsContent()
            updateCarNames(carsList)
            updateCarTitle()
            updateSelectedCar()
        } else {
            // With no cars, the placeholder is shown and the picker, title and selection are left
            // untouched.
            view?.showNoCarsPlaceholder()
            view?.showCarFragment()
        }
    }

    /**
     * Refreshes the selected car from the cached car list after its engine state changes.
     */
    private fun onEngineStateChanged(engineState: CarEngineStateResponse) {
        val currentCar = selectedCar
        // Engine state for a car that isn't currently shown is ignored.
        if (currentCar == null || currentCar.id != engineState.deviceId) return

        val response = mAlarmApplication.getResponse(GetCarsListResponse::class.java)
        // The car is re-read from the cached list. If it is no longer there, the current selection
        // is kept.
        val foundCar = response?.cars?.firstOrNull { it.id == engineState.deviceId } ?: return
        selectedCar = foundCar
        view?.updateCarItem(foundCar)
    }


    /**
     * Finishes loading after the car list response is available.
     */
    private fun onCarsLoaded(extraData: Bundle?) {
        val wasExplicitRefresh = extraData?.getBoolean("userRequested", false) ?: false
        updateCarsView()
        getCarsList().forEach {
            // Only the selected car is polled, and only when it reports needing a status update. A
            // user-requested refresh is passed through.
            if (it.id == selectedCar?.id && it.needsStatusUpdate) {
                uberPollingManager.requestRefresh(it.id, it.customerId, wasExplicitRefresh)
            }
        }
    }

    /**
     * Refreshes the displayed car from cache when the selected position changes.
     */
    private fun updateSelectedCar() {
        // selectedIndex must be in range here. updateCarNames clamps it before this runs in
        // updateCarsView, and selectCarPosition clamps it too.
        val car = getCarsList()[selectedIndex]
        // The view is updated only when the cached car differs from the shown one by equals.
        if (car != selectedCar) {
            selectedCar = car
            view?.updateCarItem(car)
        }
    }

    /**
     * Updates the car picker and falls back to the first car when the stored position is out of range.
     */
    private fun updateCarNames(carNamesList: List<String>) {
        // A stored position can exceed the current car count. For example, position 3 with 2 cars
        // falls back to 0.
        val carPosition = if (getSessionPreferences().selectedCarPosition < carNamesList.size) {
            getSessionPreferences().selectedCarPosition
        } else {
            0
        }
        // The picker is redrawn only when the position or the names change, so repeated responses
        // don't reset it.
        if (selectedIndex != carPosition || carNamesList != carNames) {
            selectedIndex = carPosition
            view?.showCarSpinner(carNamesList, selectedIndex)
            carNames = carNamesList
        }
    }

    /**
     * Shows the generic title for multi-car accounts or the selected car name for single-car accounts.
     */
    private fun updateCarTitle() {
        val carCount = getCarsList().size
        if (carCount > 1) {
            view?.clearTitle()
            return
        }

        val carsList = getCarsList()
        // This is reached only with exactly one car, since updateCarsView checks for a non-empty
        // list. selectedIndex was clamped to 0 in updateCarNames.
        val carItem = carsList[selectedIndex]
        val carName = carItem.name
        if (carName != selectedCarName) {
            selectedCarName = carName
            view?.updateTitle(carName)
        }
    }

    /**
     * Starts the Cars tab, fetches the car list if needed, and forwards any pending car-group deep link.
     */
    override fun resumeWithDeepLink(isPolling: Boolean,
                                    carGroupIdFromDeepLink: String?,
                                    deepLinkFragmentTag: String?) {
        // This call stands in for onStart, so the presenter's start logic runs here.
        super.onStart()
        // Cached cars are shown right away, before any fetch returns.
        if (getCarsList().isNotEmpty()) {
            updateCarsView()
        }
        // The fetch is skipped while polling, and after a deep link has been handled.
        if (!isPolling && needsRefresh) {
            fetchCars()
        }
        if (!carGroupIdFromDeepLink.isNullOrEmpty() && needsRefresh) {
            // The flag is cleared before navigating, so the deep link is forwarded once. It also
            // stops later resumes from fetching.
            needsRefresh = false
            onSettingsButtonClicked(carGroupIdFromDeepLink, deepLinkFragmentTag)
        }
    }

    override fun createComponent(): CustomerRequestController = CustomerRequestController(
        mAlarmApplication,
        mRequestProcessor,
        this,
    )

    /**
     * Opens car settings with an optional car-group target and preserved back-navigation origin.
     */
    override fun onSettingsButtonClicked(carGroupId: String?, originFragmentTag: String?) {
        // A specific car group is used only when there are at least two cars. Otherwise the fixed
        // id "1:0" is used.
        val carGroupIdUse = if (carGroupId != null && getCarsList().size >= 2) {
            carGroupId
        } else {
            "1:0"
        }
        view?.showCarSettings(carGroupIdUse, originFragmentTag)
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        when (response) {
            is GetCarsListResponse -> onCarsLoaded(extraData)
            is CarEngineStateResponse -> onEngineStateChanged(response)
            else -> Unit
        }
    }

    override fun <T : ResponseBase> onRequestSuccess(response: T, extraData: Bundle?) {
        super.onRequestSuccess(response, extraData)
        when (response) {
            is GetCarsListResponse -> onCarsLoaded(extraData)
            else -> Unit
        }
    }

    override fun selectCarPosition(position: Int) {
        // Selecting the current position is a no-op, so nothing is persisted or redrawn.
        if (selectedIndex != position) {
            // Out-of-range positions fall back to the first car. The clamped index is what gets
            // persisted.
            selectedIndex = if (position < getCarsList().size) {
                position
            } else {
                0
            }
            getSessionPreferences().setGroupId(selectedIndex)
            updateSelectedCar()
        }
    }
}
