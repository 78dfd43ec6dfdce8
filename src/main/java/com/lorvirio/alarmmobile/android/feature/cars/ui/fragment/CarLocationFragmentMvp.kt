/*
 * Shows the selected car's location on a Compose map screen and passes the screen's user events to
 * a CarLocationPresenter. newInstance stores the car in the arguments under "SELECTED_CAR", and
 * createPresenter reads it back from there, so the fragment must be created through newInstance
 * for the presenter to get a car. The composed screen redraws from the presenter's state flow, and
 * map readiness, permission results and button taps each trigger exactly one presenter call.
 * showCarLocation, the view callback, hands the coordinates on to openDrivingDirections.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.cars.ui.CarLocationScreen
import app.carstate.MapSource
import app.commonui.theme.alarmThemedComposeView
import com.lorvirio.alarmmobile.android.feature.cars.permission.AdvancedCarPermissionChecker
import app.events.model.IconIds
import carcontrol.CustomerRequestActions
import app.resources2.StringResources
import app.ui.permission.isPermissionGrantedFor

import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarLocationPresenter
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarLocationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

import com.google.android.gms.maps.GoogleMap

class CarLocationFragmentMvp : BaseCarMapFragment<CarLocationView, CustomerRequestActions, CarLocationPresenter, MapSource>(0), CarLocationView {

    companion object {
        fun newInstance(selectedCarItem: CarItem): CarLocationFragmentMvp {
            return CarLocationFragmentMvp().apply {
                arguments = Bundle().apply {
                    // This key must match the one createPresenter reads, or the presenter receives
                    // a null car.
                    putParcelable("SELECTED_CAR", selectedCarItem)
                }
            }
        }
    }

    override fun getTitleString(): String = getString(StringResources.car_detail_location)

    override fun isBackArrowShown() = true

    /**
     * Querying this also clears the filters each time, so it has a side effect on top of returning
     * true.
     */
    override fun isHomeEnabled(): Boolean {
        clearFilters()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return alarmThemedComposeView(requireContext()) {
            // The screen recomposes on each new presenter state and collects only while the
            // fragment's lifecycle is at least STARTED.
            val carState by presenter.state.collectAsStateWithLifecycle()

            CarLocationScreen(
                carState,
                onRequestPermissionsResult = ::onLocationToggled,
                onDirectionsClick = this::onPrimaryAction,
                onRecenterButtonClick = this::onSecondaryAction,
                onUserPannedMap = this::onTertiaryAction,
                onMapReady = ::onMapLoaded,
            )
        }
    }

    private fun onMapLoaded(googleMap: GoogleMap) {
        // Only fine location counts here, so a user who granted just coarse location is reported
        // to the presenter as not granted.
        val fineLocationPermission = isPermissionGrantedFor(Manifest.permission.ACCESS_FINE_LOCATION)
        presenter.onLocationPermissionChanged(fineLocationPermission)
    }

    private fun onLocationToggled(enabled: Boolean) {
        // The screen's permission request result reaches the presenter unchanged.
        presenter.onPermissionResult(enabled)
    }

    private fun onPrimaryAction() {
        presenter.showCarOnMap()
    }

    private fun onSecondaryAction() {
        presenter.refreshMap()
    }

    private fun onTertiaryAction() {
        presenter.startCarFollowing()
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)

        // The refresh item is added only when AdvancedCarPermissionChecker passes, and it uses
        // Menu.FIRST as its id.
        if (checkPermission(AdvancedCarPermissionChecker())) {
            // Re-fetch engine state
            addDefaultMenuItemWithIcon(menu, Menu.FIRST,
                StringResources.car_refresh, StringResources.car_refresh, IconIds.refresh) {
                // If there is no presenter yet, the safe call makes the tap do nothing.
                presenter?.requestEngineState()
            }
        }
    }

    override fun createPresenter(): CarLocationPresenter {
        // selectedCarItem is null when the arguments are missing or hold no CarItem under
        // "SELECTED_CAR", and BundleCompat handles the typed lookup across API levels.
        return CarLocationPresenterImpl(
            application = alarmApplication,
            uberPollingManager = uberPollingManager,
            selectedCarItem = arguments?.let { BundleCompat.getParcelable(it, "SELECTED_CAR", CarItem::class.java) }
        )
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun showCarLocation(latitude: Double, longitude: Double, carName: String) {
        // The coordinates and car name are passed unchanged to openDrivingDirections.
        openDrivingDirections(latitude, longitude, carName)
    }

    override fun isRefreshable(): Boolean {
        return true
    }
}
