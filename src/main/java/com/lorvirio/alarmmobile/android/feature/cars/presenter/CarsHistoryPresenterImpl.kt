/*
 * Keeps the selected car's trip history in a state flow that the view observes. Trips come from
 * the application's cached GetAllTripsResponse and are kept in a per-car map. When the selected
 * car has no trips or an empty list, a device request is sent with the car id stored in its
 * bundle. Web-service callbacks store a matching trips response and publish it, and a car-list
 * response starts a refresh when the user asked for one or the cache was empty. Publishing groups
 * trips by date into CarDay entries and restores the days remembered as expanded for that car.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.carstate.CarDay
import app.carstate.PriviRaState
import carutil.CarDayMapper
import app.cars.webservice.TripItem
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import carcontrol.CustomerRequestActions
import carcontrol.CustomerRequestController
import app.torvavio.RequestClient
import app.summary.TripSummary
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.PriviRaView
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetAllTripsResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.StateFlow
import state.StateHolder

/**
 * Presenter for loading, formatting, and presenting car trip history by day.
 *
 * Trips are read from the cached [GetAllTripsResponse] and requested again when none are cached
 * for the selected car.
 */
class CarsHistoryPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private var selectedCarItem: CarItem?,
    private val bundleInjector: () -> Bundle = { Bundle() },
) : AlarmPresenterImpl<PriviRaView, CustomerRequestActions>(application, msaManager, requestProcessor),
    CarsHistoryPresenter {

    // Starts from a default PriviRaState, and every later change goes through updateState, so
    // observers of state see each published copy.
    private val stateStore = StateHolder(PriviRaState())

    // Timestamps of the expanded trip days, per car id.
    private var expandedDayKeys: MutableMap<Int, Set<Long>> = mutableMapOf()

    // Trips from the cached response, grouped by car id.
    private var tripsByCarId: MutableMap<Int, List<TripItem>?> = mutableMapOf()

    override val state: StateFlow<PriviRaState>
        get() = stateStore.state

    // Trip responses are stored and published, and car-list responses may start a new trip
    // request. Any other response type is ignored.
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        when (response) {
            is GetAllTripsResponse -> onTripsLoaded(response, extraData)
            is GetCarsListResponse -> refreshIfNeeded(extraData)
            else -> Unit
        }
    }

    // The base handling runs first, and only a car-list response triggers the extra refresh check
    // here.
    override fun <T : ResponseBase> onRequestSuccess(response: T, extraData: Bundle?) {
        super.onRequestSuccess(response, extraData)
        if (response is GetCarsListResponse) {
            refreshIfNeeded(extraData)
        }
    }

    override fun createComponent(): CustomerRequestController = CustomerRequestController(
        mAlarmApplication,
        mRequestProcessor,
        this,
    )

    override fun onStart() {
        super.onStart()
        loadPriviRa()
    }

    override fun showTripDay(tripIndex: Int, dayIndex: Int) {
        // Nothing is shown when no car is selected or no trip list is stored for it.
        val currentCar = selectedCarItem ?: return
        val trips = loadTripsByCar()[currentCar.id] ?: return
        // Regrouped on every call and handed to the view as a new ArrayList together with the
        // car's last known location.
        val tripDetail = TripSummary.groupByDate(trips)

        val newView: PriviRaView? = view
        newView?.showTripDetails(
            ArrayList(tripDetail),
            tripIndex,
            dayIndex,
            selectedCarItem?.lastKnownLocation
        )
    }

    override fun onCarItem(carItem: CarItem) {
        selectedCarItem = carItem
        loadPriviRa()
    }

    override fun setExpandedDays(expandedDays: List<CarDay>) {
        val currentCar = selectedCarItem ?: return
        // Replaces the car's stored set with the days' date timestamps. An empty list still leaves
        // an entry for the car, so filterNewTrips later expands no day instead of falling back to
        // the first one.
        expandedDayKeys[currentCar.id] = expandedDays.mapTo(mutableSetOf()) { it.date.time }
        updateState {
            copy(
                expandedDataset = expandedDays.toImmutableList(),
            )
        }
    }

    private fun loadPriviRa() {
        // A missing, null or empty list for the selected car sends a request, and anything else is
        // published right away.
        if (!hasCachedTrips()) {
            requestTripsRefresh()
        } else {
            publishTrips()
        }
    }

    private fun hasCachedTrips(): Boolean {
        val currentCar = selectedCarItem ?: return false

        val carId = currentCar.id
        val carList = loadTripsByCar()[carId]
        // A cached but empty list counts as no cache, so loadPriviRa requests trips again.
        return carList != null && carList.isEmpty() == false
    }

    private fun requestTripsRefresh() {
        val currentCar = selectedCarItem ?: return
        val carId = currentCar.id
        // loading stays true until publishTrips applies withTrips or clearTrips for this car.
        updateState { copy(loading = true) }
        val bundle = bundleInjector.invoke()
        // onTripsLoaded reads this key back to match the response to the car that was selected
        // when the request went out.
        bundle.putInt("updateForDeviceKey", carId)
        val actions = model
        // With no model, no request is sent and loading stays true.
        actions?.sendDeviceRequest(mAlarmApplication.customerId, carId, bundle)
    }

    private fun loadTripsByCar(): MutableMap<Int, List<TripItem>?> {
        // The cached response is read only while the map is empty. After any entry exists, later
        // lookups use the map alone.
        if (tripsByCarId.isEmpty()) {
            val ret = mAlarmApplication.getResponse(GetAllTripsResponse::class.java)
            ret?.trips?.groupBy { selectedCarItem?.id }?.forEach {
                val keyVal = it.key
                if (keyVal != null) {
                    tripsByCarId[keyVal] = it.value
                }
            }
        }
        return tripsByCarId
    }

    private fun publishTrips() {
        val currentCar = selectedCarItem ?: return

        // A missing or null entry returns before any state change, so loading keeps its current
        // value.
        val trips = loadTripsByCar()[currentCar.id] ?: return
        val carDayTripModels = TripSummary.groupByDate(trips)
        if (trips.isEmpty()) {
            updateState { clearTrips() }
        } else {
            val tripEntries = CarDayMapper.toCarDays(carDayTripModels)
            val newTrips = filterNewTrips(currentCar.id, tripEntries).toList()
            updateState { withTrips(tripEntries, newTrips) }
        }
    }

    private fun onTripsLoaded(response: GetAllTripsResponse, extraData: Bundle?) {
        // A bundle without the key yields -1. Such a response is dropped unless the selected car's
        // id is -1.
        val deviceId = extraData?.getInt("updateForDeviceKey", -1) ?: -1
        val currentCar = selectedCarItem
        if (currentCar == null || deviceId != currentCar.id) return

        // Overwrites the car's entry with the response's trips. A null trips value makes
        // publishTrips return without updating state.
        loadTripsByCar()[currentCar.id] = response.trips
        publishTrips()
    }

    /**
     * Returns the expanded days of the given car. On the car's first load only the first day is
     * expanded.
     */
    private fun filterNewTrips(carId: Int, carDayTripModels: List<CarDay>): ImmutableList<CarDay> {
        val expandedKeys = expandedDayKeys[carId]
        // On a car's first publish, the first day is remembered and expanded. For example, days
        // D1, D2 and D3 store {D1.time} and return [D1]. Later publishes keep only the days whose
        // timestamps were stored.
        return if (carId !in expandedDayKeys) {
            expandedDayKeys[carId] = if (carDayTripModels.isEmpty()) {
                emptySet()
            } else {
                setOf(carDayTripModels[0].date.time)
            }

            carDayTripModels.take(1).toPersistentList()
        } else {
            // An empty stored set means no day stays expanded.
            if (expandedKeys.isNullOrEmpty()) {
                persistentListOf()
            } else {
                carDayTripModels.filter { expandedKeys.contains(it.date.time) }.toPersistentList()
            }
        }
    }

    private fun refreshIfNeeded(extraData: Bundle?) {
        // These flags come from the request bundle, for example the "CacheWasEmpty" value that
        // CarsPresenterImpl.fetchCars sets. Either flag being true requests trips again.
        val wasExplicitRefresh = extraData?.getBoolean("userRequested", false) ?: false
        val cacheWasEmpty = extraData?.getBoolean("CacheWasEmpty", false) ?: false
        if (wasExplicitRefresh || cacheWasEmpty) {
            requestTripsRefresh()
        }
    }

    // Applies the transform through the state holder's update, which receives the current state
    // and stores the returned copy.
    fun updateState(update: PriviRaState.() -> PriviRaState) {
        stateStore.update(update)
    }

    // Ends loading and replaces both the day list and the expanded subset.
    private fun PriviRaState.withTrips(
        tripsList: List<CarDay>,
        emptyList: List<CarDay>,
    ): PriviRaState = copy(
        loading = false,
        carDayTripsList = tripsList.toImmutableList(),
        expandedDataset = emptyList.toImmutableList(),
    )

    private fun PriviRaState.clearTrips(): PriviRaState = copy(
        loading = false,
        carDayTripsList = persistentListOf(),
        expandedDataset = persistentListOf(),
    )
}
