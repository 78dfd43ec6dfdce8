/*
 * Drives a trip details screen over a list of day summaries, each holding trips, and addresses one
 * trip by a day index and a trip index. Arguments read in onCreate supply the days, the starting
 * indices and the car's last location, and a dropdown of all trips is built once from them.
 * Selecting a trip and moving to the next or previous one all change the index fields. loadTrip
 * then publishes navigation flags through the shared StateHolder, maps the trip to details and,
 * when both permissions pass, requests its route. A route that arrives before onMapReady is
 * remembered in userRequested and drawn centered once the map is ready.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.core2.AlarmAppContract
import carfeatures.TripDetailsPermission
import carfeatures.TripRoutePermission
import app.tripmap.TripRouteData
import carmappers.toTripDetails
import app.car.CarLocationItem
import carcontrol.TripRequestActions
import carcontrol.TripRequestController
import app.carstate.TripDetailsScreenState
import app.carstate.TripDropdownDisplayItem
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.PriviRaTripDetailsView
import com.lorvirio.alarmmobile.android.feature.cars.webservice.request.GetTripRouteResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import state.StateHolder
import state.StateProvider
import app.summary.TripSummary
import app.cars.webservice.TripItem
import app.webservice.coroutine.ResponseBase

class PriviRaTripDetailsPresenterImpl(application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2(), arguments: Bundle?) : AlarmPresenterImpl<PriviRaTripDetailsView, TripRequestActions>(application, msaManager, requestProcessor), PriviRaTripDetailsPresenter, StateProvider<TripDetailsScreenState> {
    private var selectedTrip: TripItem? = null
    /**
     * tripIndex and dayIndex locate selectedTrip in carDayItems, and they are the only inputs to
     * isFirstTrip and isLastTrip.
     */
    private var tripIndex = 0
    private var dayIndex = 0
    /**
     * dayCount is set only in onCreate, while tripCount is recomputed whenever the current day
     * changes.
     */
    private var tripCount = 0
    private var dayCount = 0

    private var lastLocation: CarLocationItem? = null
    private var carDayItems: List<TripSummary>? = null

    /**
     * Set when a route response arrives while the map is not ready, and read by onMapReady to
     * center the route.
     */
    private var userRequested = false
    /**
     * True between onMapReady and detach; decides whether a route response is drawn at once or
     * deferred.
     */
    private var resumed = false

    private val stateHolder = StateHolder(TripDetailsScreenState())
    override val state: StateFlow<TripDetailsScreenState>
        get() = stateHolder.state

    private var arguments: Bundle? = arguments

    /**
     * The route permission is checked once, on first use, and the result is kept for the
     * presenter's life.
     */
    private val hasTripRoute: Lazy<Boolean> = lazy { validate(TripRoutePermission()) }
    private fun isRouteAvailable(): Boolean {
        return this.hasTripRoute.value
    }

    private val mapItems: MutableList<TripDropdownDisplayItem> = ArrayList()

    /**
     * Recomputed from the cached route response on every access.
     */
    private val routeRequestType: TripRouteData
        get() = TripRouteData.fromResponse(this.mAlarmApplication.getCachedResponse(GetTripRouteResponse::class.java))

    /**
     * Re-checks the details permission on every access, unlike the cached route permission.
     */
    private val canShowRoute: Boolean
        get() = isRouteAvailable() && validate(TripDetailsPermission())

    override fun createComponent(): TripRequestController {
        return TripRequestController(this.mAlarmApplication, this.mRequestProcessor, this)
    }

    override fun onCreate() {
        // Without arguments, every index and count stays 0 and no trip is selected, so the
        // dropdown built next is empty.
        if (this.arguments != null) {
            this.tripIndex = this.arguments!!.getInt("tripIndex", 0)
            this.dayIndex = this.arguments!!.getInt("dayIndex", 0)

            this.carDayItems = BundleCompat.getSerializable(this.arguments!!, "carDayItems", ArrayList::class.java) as? ArrayList<TripSummary>
            this.lastLocation = BundleCompat.getSerializable(this.arguments!!, "carLastLocation", CarLocationItem::class.java)

            this.selectedTrip = if (this.carDayItems != null)
                // The stored indices must fall inside the day list and that day's trips, or get
                // throws.
                this.carDayItems!!.get(this.dayIndex)?.trips?.get(this.tripIndex)
            else
                null
            this.dayCount = if (this.carDayItems != null) this.carDayItems!!.size else 0
            this.tripCount =
                if (this.carDayItems != null)
                    this.carDayItems!!.get(this.dayIndex)?.trips
                        ?.size ?: 0
                else
                    0
        }
        buildMapItems()
    }

    /**
     * Builds the trip dropdown items once; each day's trips are listed in reverse order
     * and keep their index within the day.
     */
    private fun buildMapItems() {
        // Prevents repeated onCreate calls from appending every trip a second time.
        if (this.mapItems.isNotEmpty()) {
            return
        }

        this.carDayItems?.forEachIndexed { dayIndex, summary ->
            val totalInDay = summary.trips.size
            // Example: a day with 3 trips is walked as positions 0, 1 and 2 of the reversed list,
            // giving trip indices 2, 1 and 0. The highest index is listed first, and each item
            // still points at its original trip.
            summary.trips.reversed().forEachIndexed { positionalIndex, trip ->
                this.mapItems.add(
                    TripDropdownDisplayItem(
                        dayIndex = dayIndex,
                        tripIndex = totalInDay - positionalIndex - 1,
                        totalTripsForDay = totalInDay,
                        startDate = trip.startDateUTC
                    )
                )
            }
        }
        // The positional arguments must follow the parameter order of tripNavigationState's copy.
        updateState {
            it.copy(
                tripNavigationState = it.tripNavigationState.copy(
                    isFirstTrip, isLastTrip, this.mapItems.toImmutableList(), this.dayIndex, this.tripIndex
                )
            )
        }
    }

    /**
     * The fields are set before loadTrip because isFirstTrip and isLastTrip read the fields, not
     * loadTrip's parameters.
     */
    override fun selectTrip(dayIndex: Int, tripIndex: Int) {
        this.dayIndex = dayIndex
        this.tripIndex = tripIndex
        loadTrip(this.dayIndex, this.tripIndex)
    }

    private val isFirstTrip: Boolean
        /** Whether the trip at [tripIndex] on the first displayed day is the first trip of the displayed set. */
        get() = this.dayIndex == 0 && this.tripIndex == 0

    /**
     * Example: with 3 days and 4 trips on the current day, only day index 2 with trip index 3
     * counts as last.
     */
    private val isLastTrip: Boolean
        /** Whether the trip at [tripIndex] on the last displayed day is the last trip of the displayed set. */
        get() = this.dayIndex == this.dayCount - 1 && this.tripIndex == this.tripCount - 1

    /** Repositions trip navigation, then reloads trip data for the new index. */
    private fun loadTrip(dayIndex: Int, tripIndex: Int) {
        this.selectedTrip = if (this.carDayItems != null)
            this.carDayItems!!.get(dayIndex)?.trips?.get(tripIndex)
        else
            null
        // tripCount must be recomputed before the state update, because isLastTrip compares
        // against it; dayCount is left unchanged.
        this.tripCount = if (this.carDayItems != null) this.carDayItems!!.get(dayIndex)?.trips?.size ?: 0 else 0

        updateState {
            it.copy(
                tripNavigationState = it.tripNavigationState.copy(
                    isNewestTrip = isFirstTrip,
                    isOldestTrip = isLastTrip,
                    selectedTripDayIndex = dayIndex,
                    selectedTripIndex = tripIndex
                )
            )
        }

        refreshSelectedTrip()
    }

    private fun refreshSelectedTrip() {
        val trip = this.selectedTrip
        // With no selected trip, the details and route stay as they were.
        if (trip != null) {
            updateState { it.copy(tripDetailsState = toTripDetails(trip)) }
            loadTripRoute(trip)
        }
    }

    /** Requests the route of the trip when it can be shown, otherwise hides the route loading state. */
    private fun loadTripRoute(tripItem: TripItem) {
        // The progress shown here is hidden when the route response reaches showResultWithState.
        if (canShowRoute) {
            view?.showProgress()
            model?.requestTrip(this.mAlarmApplication.customerId, tripItem.tripId)
        } else {
            view?.hideProgress()
        }
    }

    /** Moves trip navigation one step toward the first displayed trip. */
    private fun moveToPreviousTrip() {
        // Example: at day 2, trip 0, the index is out of range, so day 1 becomes current and its
        // last trip, tripCount - 1, is selected. At day 0, trip 0, nothing changes.
        if (this.tripIndex in 1..<this.tripCount) {
            this.tripIndex--
        } else if (this.dayIndex > 0) {
            this.dayIndex--
            this.tripCount =
                if (this.carDayItems != null) this.carDayItems!!.get(this.dayIndex)?.trips
                    ?.size ?: 0
                else
                    0
            this.tripIndex = this.tripCount - 1
        }
    }

    /** Moves trip navigation one step toward the last displayed trip. */
    private fun moveToNextTrip() {
        // At the last trip of the last day neither branch runs, so onNextTrip reloads the same
        // trip.
        if (this.tripIndex in 0..<this.tripCount - 1) {
            this.tripIndex++
        } else if (this.dayIndex < this.dayCount - 1) {
            this.dayIndex++
            this.tripIndex = 0
            this.tripCount =
                if (this.carDayItems != null) this.carDayItems!!.get(this.dayIndex)?.trips
                    ?.size ?: 0
                else
                    0
        }
    }

    override fun onPreviousTrip() {
        moveToPreviousTrip()
        loadTrip(this.dayIndex, this.tripIndex)
    }

    /**
     * Public entry point to the state holder; every state change in this presenter goes through
     * it.
     */
    fun updateState(block: (TripDetailsScreenState) -> TripDetailsScreenState) {
        stateHolder.update(block)
    }

    override fun onNextTrip() {
        moveToNextTrip()
        loadTrip(this.dayIndex, this.tripIndex)
    }

    override fun onMapReady() {
        this.resumed = true

        if (canShowRoute) {
            // canShowRoute already requires isRouteAvailable(), so the centering flag here equals
            // userRequested: true only when a route arrived before the map was ready.
            showTripOnMap(!isRouteAvailable() || userRequested)
        }
    }

    override fun onResume6() {
        super.onResume6()

        // Every resume republishes the trip details and, when allowed, asks for the route again.
        refreshSelectedTrip()
    }

    override fun <T : ResponseBase?> showResultWithState(response: T?, extraData: Bundle?) {
        if (response is GetTripRouteResponse) {
            view?.hideProgress()

            // If the map is not ready yet, remember that the route has arrived.
            if (resumed) {
                showTripOnMap(true)
            } else {
                this.userRequested = true
            }
        }
    }

    private fun showTripOnMap(centerMap: Boolean) {
        if (this.selectedTrip != null) {
            view?.updateMapRoute(centerMap, this.selectedTrip!!, this.lastLocation, routeRequestType)
        }
    }

    override fun detach() {
        super.detach()

        // Route responses that arrive after detaching are deferred to the next onMapReady.
        this.resumed = false
    }

    override fun onAlertsClicked() {
        if (this.selectedTrip != null) {
            // The second argument counts from the other end: with 5 trips, trip index 0 gives 5
            // and trip index 4 gives 1.
            view?.showTripAlerts(this.selectedTrip!!, this.tripCount - this.tripIndex, this.tripCount, this.routeRequestType.speedingEvents)
        }
    }
}
