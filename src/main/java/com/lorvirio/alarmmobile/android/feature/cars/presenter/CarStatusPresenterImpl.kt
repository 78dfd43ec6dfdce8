/*
 * Shows a car's status details, alerts and engine state, and runs an idle timer that reports the
 * elapsed idle time to the view on each tick. Each car item, whether from onCarItem or the
 * selected car on start, goes through the same steps: dispatch its status into the map state,
 * restart the timer, then bind the item to the view. The timer runs only while the engine is idle
 * and is cancelled on stop. When ready, the presenter sends a customer request flagged as user
 * requested, and a cars-list result ends the view's refresh.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import carmappers.statusAlertsOf
import carmappers.statusDetailsOf
import app.car.PowerState
import carcontrol.CustomerRequestActions
import carcontrol.CustomerRequestController
import app.carstate.CarStatusState
import app.carstate.MapState
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarStatusView
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.shades.ShadeRepository
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.cars2.IdlingTimer
import app.webservice.coroutine.ResponseBase

/**
 * Implementation of [CarStatusPresenter].
 */
class CarStatusPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    uberPollingManager: ShadeRepository,
    selectedCarItem: CarItem?,
    private val injectors: Injectors = Injectors()
) : BaseCarMapPresenterImpl<CarStatusView, CustomerRequestActions, CarStatusPresenter, CarStatusState>(
    application,
    msaManager,
    requestProcessor,
    uberPollingManager,
    selectedCarItem,
    MapState(mapSourceState = CarStatusState())
),
    CarStatusPresenter {
    /**
     * Factories for the request bundle and the timer's coroutine scope, replaceable through the
     * constructor; the default scope runs on Dispatchers.Default.
     */
    data class Injectors(
        val bundleProvider: () -> Bundle = { Bundle() },
        val coroutineScopeProvider: () -> CoroutineScope = { CoroutineScope(Dispatchers.Default) }
    )

    /**
     * Created once per presenter; each tick passes the timer's time value to the view as an idle
     * engine state.
     */
    private val statusTimer = IdlingTimer(this.injectors.coroutineScopeProvider, ::onTimerTick)

    private fun onTimerTick(time: Long) {
        view?.showEngineState(PowerState.IDLE, time)
    }

    private fun updateStatus(carItem: CarItem) {
        // The details and alerts are passed positionally, so they must match the order of the
        // first two parameters of the status state's copy.
        dispatchState { currentState ->
            currentState.copy(
                mapSourceState = currentState.mapSourceState.copy(
                    statusDetailsOf(carItem),
                    statusAlertsOf(carItem)
                )
            )
        }
    }

    /**
     * Restarts the "stationary" timer and activates or updates its UI when appropriate.
     */
    private fun restartTimer(carItem: CarItem) {
        // Stop the timer in any case.
        this.statusTimer.cancel()

        // Compared by reference with the IDLE constant; any other engine state leaves the timer
        // cancelled.
        if (carItem.engineState === PowerState.IDLE) {
            // Update and start timer.
            this.statusTimer.start(carItem.engineStatusDate)
        }
    }

    private fun showStatus(carItem: CarItem) {
        // Idle cars use the timer's idle time, others the raw state change time.
        val stationaryTime =
            if (carItem.engineState === PowerState.IDLE) IdlingTimer.elapsedSeconds(carItem.engineStatusDate) else carItem.engineStatusDate.time

        // The meaning of the second argument depends on engine state: elapsed seconds for idle
        // cars, the date's raw time value for all others.
        view?.bindCarItem(carItem, stationaryTime)
    }

    override fun onCarItem(carItem: CarItem) {
        super.onCarItem(carItem)
        // Update car's status.
        updateStatus(carItem)

        // Update stationary time interval.
        restartTimer(carItem)

        showStatus(carItem)

        // The map reset comes last, after the view already holds the new item.
        view?.onMapReset()
    }

    override fun createComponent(): CustomerRequestActions = CustomerRequestController(mAlarmApplication, mRequestProcessor, this)

    override fun showCarDetails() {
        this.selectedCar?.apply {
            this@CarStatusPresenterImpl.view?.navigateToLocation(this)
        }
    }

    override fun <T : ResponseBase?> showResultWithState(response: T?, extraData: Bundle?) {
        super.showResultWithState(response, extraData)

        if (response is GetCarsListResponse) {
            view?.stopRefresh()
        }
    }

    /**
     * Only the map state is updated here; the timer and the view binding wait for onStart, where
     * they run again every time the screen starts.
     */
    override fun onCreate() {
        this.selectedCar?.apply {
            updateStatus(this)
        }
    }

    override fun onStart() {
        super.onStart()
        this.selectedCar?.let {
            // Update the time-related information.
            updateStatus(it)
            restartTimer(it)
            showStatus(it)
        }
    }

    override fun onReady() {
        super.onReady()
        this.also {
            // The bundle carries a userRequested flag set to true; nothing is sent when the model
            // is absent.
            val bundle = injectors.bundleProvider.invoke()
            bundle.putBoolean("userRequested", true)

            model?.sendCustomerRequest(false, it.mAlarmApplication.customerId, bundle, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops ticks while the screen is stopped; onStart restarts the timer for an idle car.
        this.statusTimer.cancel()
    }
}
