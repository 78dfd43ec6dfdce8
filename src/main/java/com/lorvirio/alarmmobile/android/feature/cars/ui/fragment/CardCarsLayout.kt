/*
 * A dashboard card that shows the customer's cars in a pager, one page per car, above a Compose
 * header of trouble conditions. refreshCard sends a GetCarsListRequest. onResponseReceived stores
 * the result in carsResponse, and refreshCarItems copies it into carItems, which the pager pages
 * read, and into carItemsState, which the header reads. An engine-state response reloads the
 * cached list instead. An IdlingTimer rebinds the visible page while its car is idle, so the idle
 * duration keeps updating.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import app.car.PowerState
import app.carstate.IssueDestination
import app.cars.ui.CarTroubleConditions
import app.cars.webservice.CarEngineStateRequest
import app.cars.webservice.GetCarsListRequest
import app.cars2.IdlingTimer
import app.category.cars.CarsCategory
import app.commonui.theme.setViewContentAndTheme
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardHostListener
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.http.HttpException2
import app.list.adapter.ItemAdapter
import app.teldezo.MwsRequest
import app.resources2.LayoutIds
import app.security.WebRequest
import app.session.SessionInfoStore as SessionInfoPreferencesAdapter
import app.ui.binding2.CardCarsBinding
import app.ui.binding2.CarsCardBinding
import app.ui.contract.ViewBinder
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarEngineStateResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import mapper.asConditionsState
import mapper.toFragment

@SuppressLint("ViewConstructor")
open class CardCarsLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CarsCardProvider,
) : AlarmCardLayout<CarsCardProvider>(activity, dashboardHost, alarmApplication, dashboardCard),
    DashboardHostListener {

    override fun getContentLayoutResource(): Int = LayoutIds.card_cars_layout

    override val metricId: String = CarsCategory.metricId()

    /**
     * A mutable list shared by the pager adapter and the page holders. refreshCarItems clears and
     * refills it in place, so holders that read by position see the newest items.
     */
    private val carItems = ArrayList<CarItem>()
    /**
     * Each tick calls onLocationTick to rebind the current page. The timer is started only for an
     * idle car, and cancelled before every restart and on detach.
     */
    private val locationTracker = IdlingTimer(onDurationChanged = { onLocationTick() })
    /**
     * Casts the application's router, which throws ClassCastException if the router is not a
     * session store. Being lazy, the cast happens on first use.
     */
    private val sessionInfoPreferencesAdapter by lazy { createSessionInfoAdapter(alarmApplication) }

    /**
     * isRequestHandled matches against these canonical names, so only these two request types are
     * routed to this card.
     */
    private var requestClassNames = listOf(
        GetCarsListRequest::class.java.canonicalName,
        CarEngineStateRequest::class.java.canonicalName,
    )
    private var carsResponse: GetCarsListResponse? = null
    /**
     * Compose state read by CarsContent. A fresh copy is assigned each time because carItems
     * itself is mutated in place and would not trigger recomposition.
     */
    private var carItemsState: List<CarItem> by mutableStateOf(emptyList())
    /**
     * Index of the shown page. refreshCarItems keeps it below carItems.size or resets it to 0.
     */
    private var currentPosition = 0

    override fun bindContent(contentView: View) {
        with(CardCarsBinding.bind(contentView)) {
            viewPager = pager.apply { adapter = CarsPagerAdapter(carItems) }
            this@CardCarsLayout.tabMediatorLayout = tabMediatorLayout

            initComposeView(this)
        }
    }

    private fun initComposeView(cardCarsBinding: CardCarsBinding) {
        with(cardCarsBinding.headerTroubleContainer) {
            setViewContentAndTheme {
                CarsContent(view = this)
            }
        }
    }

    @Composable
    private fun CarsContent(view: ComposeView) {
        // Recomputed from carItemsState on each recomposition.
        val carTroubleConditionsState = carItemsState.asConditionsState()

        CarTroubleConditions(
            state = carTroubleConditionsState,
            bottomPadding = 0.dp,
        ) { issueDestination ->
            navigateToDestination(issueDestination, view.context)
        }
    }

    private fun navigateToDestination(issueDestination: IssueDestination, context: Context) {
        openFragmentFromCard(issueDestination.toFragment(context), true)
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    /**
     * Any request error hides the whole card.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, exception: HttpException2?) {
        onDashboardHidden()
    }

    /**
     * Response types other than these two are ignored.
     */
    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        when (response) {
            is GetCarsListResponse -> handleCarsResponse(response, extraData)
            is CarEngineStateResponse -> reloadCarsState()
            else -> Unit
        }
    }

    override fun refreshContent() {
        if (isDashboardReady()) {
            // Work runs only when the dashboard is ready. The timestamp is recorded only while the
            // card has not loaded yet.
            activity.enqueueAction {
                refreshCarItems()
                if (!dashboardCard.isLoaded()) {
                    DashboardTimer.recordTimestamp()
                }
            }
        }
    }

    override fun refreshCard() {
        super.refreshCard()
        // The third argument passes whether the cached data is still valid. The listener carries a
        // metric bundle, and handleCarsResponse later hands the response's extraData to
        // restoreIncrementalMetric.
        GetCarsListRequest(
            true,
            alarmApplication.customerId,
            dashboardCard.isCacheValid()
        ).also { request ->
            request.setListener(MwsRequest(request, alarmApplication, createIncrementalMetricBundle()))
            sendRequest(request)
        }
    }

    override fun isRequestHandled(requestClassName: String): Boolean {
        return requestClassNames.contains(requestClassName)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After re-attach, pages are rebuilt only if a non-empty car list is already held.
        if (carsResponse?.cars?.isNotEmpty() == true) {
            refreshCarItems()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops idle ticks so no rebinding happens while detached.
        locationTracker.cancel()
        dashboardCard.onCardDetached()
    }

    override fun onPageChanged(position: Int) {
        super.onPageChanged(position)
        // Saves the page index to the session adapter, then restarts the idle timer for the newly
        // shown car.
        currentPosition = position
        sessionInfoPreferencesAdapter.setGroupId(currentPosition)
        updateTimeText()
    }

    override fun hasData(): Boolean {
        // Returns true only when the cached response differs from the held one, and it updates the
        // held one as it goes. With no cache it returns false and keeps the old value. A second
        // call against the same cache returns false.
        val currentResponse = getCachedResponse(GetCarsListResponse::class.java) ?: return false
        val hasResponseChanged = carsResponse == null || carsResponse != currentResponse
        carsResponse = currentResponse
        return hasResponseChanged
    }

    override fun usesLayoutHost() = false

    private fun createSessionInfoAdapter(alarmApplication: AlarmAppContract): SessionInfoPreferencesAdapter {
        return alarmApplication.router as SessionInfoPreferencesAdapter
    }

    private fun updateTimeText() {
        // Cancelling first keeps at most one timer running. It restarts only if the current car is
        // idle, counting from its engineStatusDate.
        locationTracker.cancel()
        val carItem = carItems.getOrNull(currentPosition)
        if (carItem != null && carItem.engineState == PowerState.IDLE) {
            locationTracker.start(carItem.engineStatusDate)
        }
    }

    private fun reloadCarsState() {
        // Get the cached cars response.
        carsResponse = getCachedResponse(GetCarsListResponse::class.java)

        refreshCarItems()
        updateTimeText()
    }

    private fun handleCarsResponse(response: GetCarsListResponse, extraData: Bundle?) {
        // Once the card has loaded, an empty list only notifies the host, so the previous cars
        // stay shown. On the first load, an empty list is stored.
        if (dashboardCard.isLoaded() && response.cars.isEmpty()) {
            notifyFragmentHost()
        } else {
            carsResponse = response
            refreshCarItems()
            restoreIncrementalMetric(extraData)
        }

        if (dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    private fun refreshCarItems() {
        // If the car size is the same, assume that we can just replace the values, not the actual pages.
        val isSameSize = carsResponse != null && carsResponse?.cars?.size == carItems.size

        // The size comparison happens before clearing. For example, with 2 pages held, a 2-car
        // response updates pages in place, while a 3-car response builds a new adapter. With no
        // response held, isSameSize is false.
        carItems.clear()
        carsResponse?.let {
            carItems.addAll(it.cars)
        }
        carItemsState = carItems.toList()

        // Restores the saved selection when it fits. For example, a saved position of 3 with 2
        // cars falls back to 0.
        currentPosition =
            if (sessionInfoPreferencesAdapter.selectedCarPosition < carItems.size) sessionInfoPreferencesAdapter.selectedCarPosition else 0

        if (carItems.isNotEmpty()) {
            if (!isSameSize) {
                // The car list has changed, the adapter must recreate all of the car item pages.
                setPagerAdapter(CarsPagerAdapter(carItems))
            } else {
                // Update to the new items, keeping the same pages.
                (viewPager?.adapter as? CarsPagerAdapter)?.updateItems(carItems)
            }
            // Jumps to the restored page without a scroll animation.
            viewPager?.setCurrentItem(currentPosition, false)

            updateTimeText()
        }

        // The card is shown even when the list is empty.
        onDashboardShown()
    }

    /**
     * Calls release on the current page's binding, which re-reads its car and refreshes the idle
     * duration.
     */
    private fun onLocationTick() {
        (viewPager?.adapter as? CarsPagerAdapter)?.getOrCreateBinding(context, currentPosition)?.release()
    }

    private inner class CarsPagerAdapter(items: List<CarItem>) :
        ItemAdapter<CarPageHolder, CarItem>(items) {

        /**
         * The position comes from indexOf, so two equal items both map to the first one's index.
         */
        override fun createBinding(context: Context, item: CarItem): CarPageHolder {
            return CarPageHolder(item, items.indexOf(item))
        }
    }

    /**
     * A holder is tied to a page position. release re-reads carItems at that position, so in-place
     * updates show up, and it falls back to the holder's own item when the position is out of
     * range.
     */
    private inner class CarPageHolder(
        private var carItem: CarItem,
        private val pagePosition: Int,
    ) : ViewBinder<CarItem> {

        private val binding = CarsCardBinding.inflate(
            LayoutInflater.from(context),
            viewPager,
            false
        )

        init {
            // Binds all views as soon as the holder is created.
            release()
        }

        override fun getView(): View = binding.root

        override fun bind(item: CarItem) {
            // release then replaces this item with carItems at pagePosition when one exists. The
            // passed item is used only when the position is out of range.
            carItem = item
            release()
        }

        override fun release() {
            carItem = carItems.getOrNull(pagePosition) ?: carItem
            bindName()
            bindLocation()
            bindEngineState()
            bindFuel()
        }

        private fun bindName() {
            with(binding.carName) {
                text = carItem.name
                visibility = View.VISIBLE
            }
        }

        private fun bindEngineState() {
            binding.carDetailContainer.engineStatus.run {
                // Idle cars show the seconds idled since the status date (the engine view formats
                // that duration). Other states use the raw status date.
                val refreshMillis = if (carItem.engineState == PowerState.IDLE) {
                    IdlingTimer.elapsedSeconds(carItem.engineStatusDate)
                } else {
                    carItem.engineStatusDate.time
                }

                setVisibility(View.VISIBLE)
                setEngineState(carItem.engineState, refreshMillis)
            }
        }

        private fun bindFuel() {
            binding.carDetailContainer.fuel.run {
                // Without fuel support, the view and its more-detail part are hidden, but the
                // level is still set.
                isVisible = carItem.supportsFuelLevel
                setMoreDetailVisible(carItem.supportsFuelLevel)
                setFuelLevel(carItem.fuelLevel)
            }
        }

        private fun bindLocation() {
            binding.carDetailContainer.locationStatus.run {
                setVisibility(View.VISIBLE)
                setOnClickListener(::onLocationClicked)
                // The location is filled only when the flag allows it. It uses the first geofence,
                // or null when there are none, plus the customer visibility from
                // multiSystemAccessManager.
                if (FeatureFlags.isAllowedAlways()) {
                    val lastGeoFence = carItem.geoFencesForLastKnownLocation.firstOrNull()
                    val isVisible =
                        multiSystemAccessManager.isCustomerVisible(alarmApplication.customerId)
                    setCurrentLocation(lastGeoFence, isVisible)
                }
            }
        }

        private fun onLocationClicked(view: View) {
            // Opens the card's fragment whichever car page was tapped.
            openFragmentFromCard(dashboardCard.getFragment(), true)
        }
    }

}
