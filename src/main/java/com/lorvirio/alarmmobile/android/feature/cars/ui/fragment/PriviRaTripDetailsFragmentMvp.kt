/*
 * Shows the details of one car trip: a Google map of the route, plus Compose panels for trip info
 * and for moving between trips, all driven by a presenter built from the fragment's arguments.
 * newInstance packs the trip list, both indices and an optional last location into the arguments
 * bundle, and createPresenter hands that bundle to the presenter. onViewCreated adds a map
 * fragment that loads asynchronously; once it is ready, onMapReady creates the TripMapController
 * and notifies the presenter. Each Compose view collects presenter.state with lifecycle awareness
 * and sends user actions back to the presenter. All times are shown in one zone, resolved once per
 * fragment.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ambient.data.SystemGroupStoreDelegate
import app.car.CarLocationItem
import app.car.TripSpeedStatsItem
import app.carstate.TripDetailsScreenState
import app.cars.ui.PriviRaTripDetailsDropdown
import app.cars.ui.DragToExpandCollapsePartiallyLayout
import app.cars.ui.indicatorsSection
import app.cars.ui.tripInfoContainer
import app.cars.ui.tripInfoSection
import app.cars.webservice.TripItem
import app.cars2.TripMapController
import app.commonui.theme.setViewContentAndTheme
import app.summary.TripSummary
import carcontrol.TripRequestActions
import app.tripmap.MapPadding
import app.tripmap.TripRouteData
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.CarMapHistoryBinding as PriviRaTripDetailsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.cars.presenter.PriviRaTripDetailsPresenter
import com.lorvirio.alarmmobile.android.feature.cars.presenter.PriviRaTripDetailsPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import java.util.ArrayList

class PriviRaTripDetailsFragmentMvp : AlarmMvpFragment<TripRequestActions, PriviRaTripDetailsView, PriviRaTripDetailsPresenter>(R.layout.car_history_trip_details_fragment), PriviRaTripDetailsView, OnMapReadyCallback {
    private val priviRaTripDetailsFragmentBinding by viewBinding { PriviRaTripDetailsFragmentBinding.bind(it) }

    /**
     * Assigned only in onMapReady, so updateMapRoute must not run before the map is ready.
     * onViewDestroyed checks isInitialized because the view can be destroyed before the map ever
     * loads.
     */
    private lateinit var carMapManager: TripMapController

    /**
     * Resolved on first use and then reused, so the map controller and every Compose panel format
     * times in the same zone; the AlarmDateUtils zone is used when the delegate returns null.
     */
    private val zone by lazy { createDefaultZone() }

    companion object {
        /**
         * The bundle is passed as is to the presenter in createPresenter, so these keys are what
         * it receives.
         */
        fun newInstance(tripList: ArrayList<TripSummary>, tripIndex: Int, dayIndex: Int, lastKnownLocation: CarLocationItem?): PriviRaTripDetailsFragmentMvp {
            return PriviRaTripDetailsFragmentMvp().apply {
                arguments = Bundle().apply {
                    // putSerializable needs a Serializable list, which is why the parameter is an
                    // ArrayList and not a List.
                    putSerializable("carDayItems", tripList)
                    putInt("tripIndex", tripIndex)
                    putInt("dayIndex", dayIndex)
                    // The key is written only for a non-null location, so a missing key means no
                    // known location.
                    lastKnownLocation?.let { putSerializable("carLastLocation", it) }
                }
            }
        }
    }

    override fun getTitleId(): Int {
        return R.string.menu_cars
    }

    override fun getTitleString(): String {
        return resources.getString(R.string.car_trip_details_title)
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun consumesBackPress(): Boolean {
        // Returning true tells the caller the back press was handled here, after navigateBack has
        // run.
        navigateBack()
        return true
    }

    override fun createPresenter(): PriviRaTripDetailsPresenterImpl {
        return PriviRaTripDetailsPresenterImpl(alarmApplication, arguments = arguments)
    }

    /**
     * The callback comes from getMapAsync in addMapFragment. The controller must exist before the
     * presenter is told, because anything the presenter sends to updateMapRoute uses it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        carMapManager = TripMapController(requireContext(), googleMap, timeZone = zone)
        presenter.onMapReady()
    }

    override fun showProgress() {
        priviRaTripDetailsFragmentBinding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        priviRaTripDetailsFragmentBinding.progressBar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMapFragment()

        // In landscape with isReady false, trip info goes in a drag-to-expand panel: collapsed it
        // shows the summary and alerts, expanded it shows indicators. Otherwise it goes in the
        // header. The ?. skips setup when that view is not in the current layout.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !alarmApplication.isReady) {
            priviRaTripDetailsFragmentBinding.tripInfoDragComposeView?.setViewContentAndTheme {
                val state: State<TripDetailsScreenState> = presenter.state.collectAsStateWithLifecycle()

                DragToExpandCollapsePartiallyLayout(
                    collapsedContent = {
                        tripInfoSection(
                            tripItemModel = state.value.tripDetailsState.tripItemModel,
                            timeZone = zone,
                            onAlertClick = presenter::onAlertsClicked,
                        )
                    },
                    expandedContent = { indicatorsSection(state.value.tripDetailsState.tripIndicatorsSection) }
                )
            }
        } else {
            priviRaTripDetailsFragmentBinding.tripHeader?.tripInfoComposeView?.setViewContentAndTheme {
                val state: State<TripDetailsScreenState> = presenter.state.collectAsStateWithLifecycle()
                tripInfoContainer(
                    state = state.value.tripDetailsState,
                    timeZone = zone,
                    onAlertClick = presenter::onAlertsClicked,
                )
            }
        }

        priviRaTripDetailsFragmentBinding.tripHeaderCompose.setViewContentAndTheme {
            val state: State<TripDetailsScreenState> = presenter.state.collectAsStateWithLifecycle()

            PriviRaTripDetailsDropdown(
                state = state.value.tripNavigationState,
                onNextTrip = { presenter.onNextTrip() },
                onPreviousTrip = { presenter.onPreviousTrip() },
                onTripSelected = { dayIndex, tripIndex -> presenter.selectTrip(tripIndex, dayIndex) },
                timeZone = zone,
            )
        }
    }

    private fun addMapFragment() {
        val fragment = SupportMapFragment()
        // The map goes into the layout's container as a child fragment, so it follows this
        // fragment's lifecycle.
        childFragmentManager.beginTransaction().replace(R.id.car_map_history_fragment, fragment).commit()
        fragment.getMapAsync(this)
    }

    override fun updateMapRoute(centerMap: Boolean, tripItem: TripItem, lastKnownLocation: CarLocationItem?, tripRouteData: TripRouteData) {
        // This uses the same condition as onViewCreated, so padding only applies when the side
        // panel and top dropdown cover the map. A 400 px wide panel under a 120 px header gives
        // MapPadding(right = 400, top = 120). A missing panel counts as 0 width.
        val mapPadding = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !alarmApplication.isReady) {
            MapPadding(
                right = priviRaTripDetailsFragmentBinding.tripInfoDragComposeView?.width ?: 0,
                top = priviRaTripDetailsFragmentBinding.tripHeaderCompose.height,
            )
        } else {
            MapPadding()
        }
        // This needs carMapManager, so it is only valid after onMapReady.
        carMapManager.updateTrip(centerMap, tripItem, lastKnownLocation, tripRouteData, mapPadding)
    }

    override fun showTripAlerts(tripItem: TripItem, index: Int, size: Int, speedingEvents: List<TripSpeedStatsItem>) {
        val fragment = PriviRaTripAlertsFragment.newInstance(requireContext(), index, size, tripItem, speedingEvents)
        openFragment(fragment, true)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        if (::carMapManager.isInitialized) {
            carMapManager.release()
        }
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return false
    }
}

private fun createDefaultZone() = SystemGroupStoreDelegate().getTimeZone() ?: AlarmDateUtils.getTimeZone()
