/*
 * Shows the selected car's battery, engine and fuel state and its trouble conditions above a small
 * map, all inside a pull-to-refresh layout. onCreateView inflates the layout and records the
 * orientation flag, and onViewCreated wires up the bars and map buttons before calling updateUI.
 * Each redraw of updateUI reads selectedCarItem, refreshes every status view, then resizes the map
 * container to fill the height left over. A pull-to-refresh calls doRefresh, which submits a new
 * cars-list request. The full-screen map and location-permission requests are forwarded to the
 * listener only when it is a CarStatusListenerInterface.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.Manifest
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.cars.businessobject.IssuesInterpreter
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarBatteryView
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarEngineView
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarFuelView
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarTroubleConditionsView
import app.cars.webservice.GetCarsListRequest
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import com.lorvirio.alarmmobile.core.util.androidpermission.hasAndroidPermission
import com.google.android.gms.maps.GoogleMap

class CarStatusFragment : CarLocationFragment() {

    private var carTroubleConditionsView: CarTroubleConditionsView? = null

    private var carBatteryStatusView: CarBatteryView? = null

    private var carEngineStatusView: CarEngineView? = null

    private var carFuelLevelView: CarFuelView? = null

    private var scrollView: SwipeRefreshLayout? = null

    private var scrollViewContent: ConstraintLayout? = null

    private var infoBarContainer: View? = null

    private var troubleBarContainer: LinearLayout? = null

    /**
     * Set in onCreateView. When it is true, resizeContainers is skipped both after the first
     * layout pass and in updateUI, so the map container keeps the height the layout gives it.
     */
    internal var nonTabletLandscapeMode: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        nonTabletLandscapeMode = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !alarmApplication.isTablet
        val view = inflater.inflate(R.layout.car_status_fragment, container, false)
        // The cast requires the root of car_status_fragment to be a SwipeRefreshLayout; any other
        // root throws ClassCastException here.
        scrollView = view as SwipeRefreshLayout
        scrollViewContent = scrollView?.findViewById(R.id.view_content)
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollViewContent?.let { contentView ->
            infoBarContainer = contentView.findViewById(R.id.bar_container)
            troubleBarContainer = contentView.findViewById(R.id.bar_trouble_container)
            // The trouble view receives the trouble bar container and a callback, so any fragment
            // it wants to open is pushed through startNewFragment with the flag set to true.
            carTroubleConditionsView = CarTroubleConditionsView(alarmActivity, troubleBarContainer, true,
                                                                { newFragment ->
                                                                    startNewFragment(newFragment, true)
                                                                })
            initBottomBar(infoBarContainer)

            // One listener is shared by both map buttons, so either button opens the same
            // full-screen map.
            val clickListener = View.OnClickListener { showFullScreenMap() }
            contentView.findViewById<View>(R.id.map_button).setOnClickListener(clickListener)
            contentView.findViewById<View>(R.id.fullscreen_map_button).setOnClickListener(clickListener)

            //make sure the containers are the right size after layout
            contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the resize runs once, after the first
                    // layout pass. Measured heights are only meaningful once layout has happened.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!nonTabletLandscapeMode) {
                        resizeContainers()
                    }
                }
            })
        }

        // updateUI is called after the views above have been looked up, so the first draw can
        // reach them.
        updateUI()
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return scrollView
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    override fun hasTitle(): Boolean {
        // A title is shown only when the fragment has no action bar spinner.
        return !hasFragmentActionBarSpinner()
    }

    override fun getTitleString(): String {
        return selectedCarTitle
    }

    /**
     * Intentionally empty, so this screen adds no menu items.
     */
    override fun addMenuItems(menu: Menu) {

    }

    override fun showHistory(): Boolean {
        return true
    }

    override fun shouldUpdateForProperties(): Boolean {
        return false
    }

    override fun initMapAndButtons(view: View) {
        initMap()
        scrollViewContent?.let { initButtons(it) }
    }

    override fun setMapAttributes(googleMap: GoogleMap) {
        // The embedded map does not respond to any gestures; the map buttons open the interactive
        // full-screen map instead.
        googleMap.uiSettings.isAllGesturesEnabled = false
    }

    override fun showUserLocation(): Boolean {
        return false
    }

    private fun showFullScreenMap() {
        (listener as? CarStatusListenerInterface)?.showFullScreenMap(selectedCarItem)
    }

    /**
     * If fine location is already granted, the user marker is added at once. Otherwise the request
     * goes to the listener, and nothing happens if the listener is not a
     * CarStatusListenerInterface.
     */
    override fun checkLocationPermission() {
        if (hasAndroidPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            addUserLocationMarker()
        } else {
            (listener as? CarStatusListenerInterface)?.requestLocationPermission()
        }
    }

    private fun initBottomBar(infoBarContainer: View?) {

        infoBarContainer?.let { container ->
            carBatteryStatusView = container.findViewById(R.id.car_battery_value)
            carEngineStatusView = container.findViewById(R.id.car_engine_status)
            carFuelLevelView = container.findViewById(R.id.car_fuel)
        }
    }

    override fun setSelectedCar(carItem: CarItem) {
        super.setSelectedCar(carItem)
        // Redraws immediately so the status bars match the newly selected car.
        updateUI()
    }

    /**
     * Update the UI for the set car.
     */
    override fun updateUI() {
        super.updateUI()

        // super.updateUI still runs when the fragment is detached; only this fragment's own view
        // updates are skipped.
        if (!isAdded) {
            return
        }

        // With no selected car nothing is redrawn, and the refresh indicator is not cleared here.
        selectedCarItem?.let { carItem ->
            refreshBatteryStatus(carItem)
            refreshEngineStatus(carItem)
            refreshFuelLevel(carItem)
            carTroubleConditionsView?.refreshTroubleConditions(IssuesInterpreter(carItem))
            if (!nonTabletLandscapeMode) {
                resizeContainers()
            }
            scrollView?.let {
                // Stops the pull-to-refresh spinner once the new data has been drawn.
                it.isRefreshing = false
            }
        }
    }

    private fun refreshBatteryStatus(carItem: CarItem) {
        carBatteryStatusView?.let { statusView ->
            statusView.visibility = View.VISIBLE
            statusView.setCarBatteryValue(carItem.hasLowBattery)
            statusView.showBatteryStatusText(true)
        }
    }

    private fun refreshEngineStatus(carItem: CarItem) {
        carEngineStatusView?.let { statusView ->
            statusView.visibility = View.VISIBLE
            statusView.setEngineState(carItem.isEngineOn, carItem.engineStatusDate)
        }
    }

    private fun refreshFuelLevel(carItem: CarItem) {
        carFuelLevelView?.let { fuelLevelView ->
            fuelLevelView.visibility = if (carItem.supportsFuelLevel) View.VISIBLE else View.GONE
            if (carItem.supportsFuelLevel) {
                fuelLevelView.setFuelLevel(carItem.fuelLevel.toInt())
                fuelLevelView.showFuelText(true)
            }
        }
    }

    // Resize the containers so that the map always fills all available space
    internal fun resizeContainers() {
        // The map height is the scroll view height minus the info bar height minus the trouble bar
        // height. For example, 1200 − 300 − 100 = 800 px, or 1200 − 300 = 900 px when the trouble
        // bar is not visible.
        scrollView?.let {
            val scrollViewHeight = it.measuredHeight
            var troubleBarContainerHeight = 0

            troubleBarContainer?.let { barContainer ->
                if (barContainer.visibility == View.VISIBLE) {
                    // This uses the fixed dimension resource rather than the bar's measured
                    // height, so the bar is counted at its nominal size.
                    troubleBarContainerHeight = it.resources.getDimensionPixelSize(
                            R.dimen.car_trouble_conditions_bar_height)
                }
            }

            scrollViewContent?.findViewById<FrameLayout>(R.id.car_map_container)?.let { container ->
                infoBarContainer?.let {
                    // If the map container or the info bar is missing, no resize is made.
                    container.layoutParams.height = scrollViewHeight - it.height - troubleBarContainerHeight
                    container.requestLayout()
                }
            }
        }
    }

    override fun doRefresh() {
        // The request is for the selected customer. The extras mark it as user-requested for
        // BaseModelRequestListener, which handles the response.
        val getCarsListRequest = GetCarsListRequest(selectedCustomerId, true)
        val extras = Bundle().apply { putBoolean("userRequested", true) }
        getCarsListRequest.setListener(BaseModelRequestListener(getCarsListRequest, alarmApplication, extras))
        RequestProcessor().submitRequest(getCarsListRequest)
    }

    /**
     * Accepting only CarStatusListenerInterface ensures that the casts in showFullScreenMap and
     * checkLocationPermission succeed for listeners set through this method.
     */
    fun setListener(listener: CarStatusListenerInterface) {
        super.setListener(listener)
    }

    /**
     * Intentionally a no-op, so no polling-timeout error is shown on this screen.
     */
    override fun showUberPollingTimedOutErrorIfNeeded() {
    }
}
