/*
 * Shows a compact car status panel inside a parent fragment: a map that takes no gestures,
 * battery, engine and fuel bars, and trouble conditions. A CarStatusPresenterImpl, built from the
 * "SELECTED_CAR" argument, drives the view callbacks bindCarItem, showEngineState, stopRefresh,
 * navigateToLocation and onMapReset. When the quick-help flag is on, a Compose container fed from
 * presenter state takes the place of the classic battery, engine and fuel views. isLandscape is
 * fixed in onViewCreated and decides the map padding and whether the map frame is resized. In
 * portrait, once layout finishes, the map frame is sized to fill the space the header and trouble
 * bars leave in the scroll container.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.car.PowerState
import app.cars.ui.CarDetailContainerScreen
import app.cars.ui.CarTroubleConditions
import app.carstate.CarStatusState
import app.commonui.theme.setViewContentAndTheme
import app.helper.CarStatusMapHelper
import mapper.toFragment
import carcontrol.CustomerRequestActions
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding as viewBindingDelegate
import app.util2.FeatureFlags

import app.ui.binding2.CarMapBinding as CarStatusFragmentBinding
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarStatusPresenter
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarStatusPresenterImpl
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

import com.google.android.gms.maps.GoogleMap

class CarStatusFragmentMvp : BaseCarMapFragment<CarStatusView, CustomerRequestActions, CarStatusPresenter, CarStatusState>(LayoutIds.car_status_fragment), CarStatusView {

    companion object {

        /**
         * The car may be null, and a null item is stored as is, so the presenter then gets a null
         * car.
         */
        fun newInstance(selectedCarItem: CarItem?): CarStatusFragmentMvp {
            return CarStatusFragmentMvp().apply {
                arguments = Bundle().apply {
                    putParcelable("SELECTED_CAR", selectedCarItem)
                }
            }
        }
    }

    private val binding by viewBindingDelegate(CarStatusFragmentBinding::bind)

    /**
     * True only when the device is in landscape and alarmApplication.isReady is false, and it is
     * not recomputed after onViewCreated.
     */
    private var isLandscape = false

    /**
     * Supplies the time zone shown in the quick-help detail container.
     */
    private val mapHelper = CarStatusMapHelper()

    override fun createPresenter(): CarStatusPresenterImpl {
        return CarStatusPresenterImpl(
            application = alarmApplication,
            uberPollingManager = uberPollingManager,
            selectedCarItem = arguments?.let { BundleCompat.getParcelable(it, "SELECTED_CAR", CarItem::class.java) },
        )
    }

    override fun getTitleId() = StringResources.menu_cars

    override fun isTransitionEnabled(): Boolean {
        return false
    }

    override fun registersWithActivity() = false

    override fun isSwipeRefreshEnabled() = true

    override fun configureMap(googleMap: GoogleMap) {
        val manager = googleMap.uiSettings
        // The map is a static preview with every gesture disabled, so the only way to open details
        // is through the map buttons.
        manager.setAllGesturesEnabled(false)
    }

    override fun shouldEnableMyLocation(): Boolean {
        return false
    }

    override fun onCarItemChanged(carItem: CarItem) {
        // If there is no presenter yet, the change is dropped.
        presenter?.onCarItem(carItem)
    }

    override fun isCompactLayout() = true

    override fun hasParentFragment() = true

    override fun getRefreshLayout(): SwipeRefreshLayout {
        // The same container serves as the swipe-refresh layout and as the scroll view measured in
        // adjustScrollViewHeight.
        return binding.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !alarmApplication.isReady

        // The V2 bar gets content only with quick help enabled, and bindCarItem checks the same
        // flag to decide whether to fill the classic views instead.
        if (FeatureFlags.isQuickHelpEnabled()) {
            with(binding.barContainerV2) {
                setViewContentAndTheme {
                    // Each Compose view collects presenter state on its own, so both redraw
                    // independently on every state change.
                    val carDetailState by presenter.state.collectAsStateWithLifecycle()

                    CarDetailContainerScreen(
                        state = carDetailState.mapSourceState.carDetailContainerState,
                        timeZone = mapHelper.timeZoneInfo,
                    )
                }
            }
        }

        with(binding.barTroubleContainer) {
            setViewContentAndTheme {
                val carDetailState by presenter.state.collectAsStateWithLifecycle()
                val carTroubleConditionsState = carDetailState.mapSourceState.carTroubleDetailsState

                CarTroubleConditions(
                    state = carTroubleConditionsState,
                    showChevron = true,
                    onClick = { destination ->
                        val navFragment = destination.toFragment(context)
                        openFragment(navFragment, true)
                    }
                )
            }
        }

        // Both the map button and the fullscreen button trigger the same showCarDetails call.
        binding.mapButton.setOnClickListener {
            presenter.showCarDetails()
        }
        binding.fullscreenMapButton.setOnClickListener {
            presenter.showCarDetails()
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so it runs only once, after the first full
                // layout has measured the views.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!isLandscape) {
                    adjustScrollViewHeight()
                }
            }
        })
    }

    override fun clearMapPadding() {
        // Before the map exists nothing happens, and in landscape the left padding equals the car
        // info bar's width.
        val googleMap = googleMap ?: return
        googleMap.setPadding(if (isLandscape) binding.carInfoBar.width else 0, 0, 0, 0)
    }

    override fun bindCarItem(selectedCarItem: CarItem, engineStateTimeValue: Long) {
        // Calls that arrive while the fragment is not added are ignored, so the binding and the
        // views are not touched then.
        if (isAdded()) {
            if (!FeatureFlags.isQuickHelpEnabled()) {
                bindBattery(selectedCarItem)
                showEngineState(selectedCarItem.engineState, engineStateTimeValue)
                bindFuel(selectedCarItem)
            }

            // Binding can change the bar heights, so in portrait the map frame is sized again
            // afterwards.
            if (!isLandscape) {
                // Allow the layout update to happen and then update the scrollview height.
                adjustScrollViewHeight()
            }
        }
    }

    private fun bindBattery(carItem: CarItem) {
        with(binding.barContainer.carBatteryView) {
            // Show battery view
            isVisible = true

            setCarBatteryValue(carItem.hasLowBattery)
            setMoreDetailVisible(true)
        }
    }

    override fun showEngineState(engineState: PowerState, engineStateTimeValue: Long) {
        with(binding.barContainer.carEngineView) {
            // Show engine view
            isVisible = true
            setEngineState(engineState, engineStateTimeValue)
        }
    }

    private fun bindFuel(carItem: CarItem) {
        with(binding.barContainer.carFuelView) {
            // Toggle car fuel level
            isVisible = carItem.supportsFuelLevel
            // An unsupported fuel level only hides the view, and any earlier value stays set on
            // it.
            if (carItem.supportsFuelLevel) {
                setFuelLevel(carItem.fuelLevel)
                setMoreDetailVisible(true)
            }
        }
    }

    /**
     * If the scroll view has not been laid out or has a layout pending, sizing waits for a
     * one-shot layout-change listener that calls adjustHeight. Otherwise the map height is worked
     * out at once: for example, a scroll view of 1200 px with a 300 px header and a 200 px trouble
     * bar gives 700 px, and any negative result is clamped to 0.
     */
    private fun adjustScrollViewHeight() {
        val scrollView = binding.container

        if (!scrollView.isLaidOut || scrollView.isLayoutRequested) {
            scrollView.addOnLayoutChangeListener (object : View.OnLayoutChangeListener{
                override fun onLayoutChange(view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                    view.removeOnLayoutChangeListener(this)
                    adjustHeight(view)
                }
            })
        } else {
            val scrollViewHeight = scrollView.measuredHeight

            val troubleHeight = binding.barTroubleContainer.measuredHeight

            // Layouts without carMapContainer skip resizing altogether.
            binding.carMapContainer?.let { mapFrame ->
                val headerContainer = binding.barContainer.root

                // A header height of 0 means the header is not measured yet, so resizing is
                // skipped rather than letting the map take the full height.
                if (headerContainer.height != 0) {
                    mapFrame.layoutParams.height =
                        (scrollViewHeight - headerContainer.height - troubleHeight).coerceAtLeast(0)
                    mapFrame.requestLayout()
                }
            }
        }
    }

    /**
     * This is the deferred path and uses the same formula as adjustScrollViewHeight, with view
     * being the scroll view that the layout listener hands in.
     */
    private fun adjustHeight(view: View) {
        val scrollViewHeight = view.measuredHeight

        val troubleHeight = binding.barTroubleContainer.measuredHeight

        binding.carMapContainer?.let { mapFrame ->
            val headerContainer = binding.barContainer.root

            if (headerContainer.height != 0) {
                mapFrame.layoutParams.height =
                    (scrollViewHeight - headerContainer.height - troubleHeight).coerceAtLeast(0)
                mapFrame.requestLayout()
            }
        }
    }

    override fun stopRefresh() {
        // Hides the swipe-refresh spinner.
        binding.container.setRefreshing(false)
    }

    override fun navigateToLocation(selectedCarItem: CarItem) {
        // Opens the location screen for this car on top of the status fragment.
        openFragment(CarLocationFragmentMvp.newInstance(selectedCarItem), true)
    }

    override fun onMapReset() {
        // The loading view is shown only when consumesBackPress() returns true.
        binding.carMapLoadingView.isVisible = consumesBackPress()
    }
}
