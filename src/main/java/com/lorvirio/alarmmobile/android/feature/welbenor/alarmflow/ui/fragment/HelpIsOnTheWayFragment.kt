package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.HelpOnTheWayBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.location.LocationServiceController
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.HelpIsOnTheWayPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.HelpIsOnTheWayPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.HelpIsOnTheWayView
import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.fragment.PelreRelAlarmCanceledFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.maps.model.LatLng
import app.welbenor.alarm.setupMapAsync
import app.welbenor.alarm.showLocationMarker
import app.welbenor.client.WelbenorClient
import app.pelrerel.res.PelreRelStringIds
import util.getClassName
import com.google.android.gms.maps.GoogleMap

@StabilityInferred(parameters = 0)
class HelpIsOnTheWayFragment :
    AlarmMvpFragment<WelbenorClient, HelpIsOnTheWayView, HelpIsOnTheWayPresenter>(LayoutIds.welbenor_help_is_on_the_way_fragment),
    HelpIsOnTheWayView {

    /**
     * This is null until the map callback runs and again after onDestroyView, and showLocation
     * drops any fix that arrives while it is null.
     */
    private var googleMap: GoogleMap? = null
    private val helpIsOnTheWayViewBinding: HelpOnTheWayBinding by viewBinding(
        HelpOnTheWayBinding::bind
    )

    override fun createPresenter(): HelpIsOnTheWayPresenter {
        return HelpIsOnTheWayPresenterImpl(alarmApplication)
    }

    override fun getTitleId(): Int = PelreRelStringIds.safety_button_card_title

    override fun dismiss() {
        activityHost.finishFlow(true)
    }

    override fun showCancelled() {
        openFragment(PelreRelAlarmCanceledFragment(), true)
    }

    override fun showLoading() {
        // Returning to an existing WelbenorButtonFragment avoids stacking a second copy on top of
        // this screen.
        val fragment =
            parentFragmentManager.findFragmentByTag(WelbenorButtonFragment::class.getClassName())
        if (fragment != null) {
            navigateBack()
        } else {
            openFragment(WelbenorButtonFragment(), true)
        }
    }

    /**
     * This always returns true, and asking the presenter to cancel is a side effect of the check.
     */
    override fun isHomeEnabled(): Boolean {
        presenter?.onCancelClicked()
        return true
    }

    /**
     * This behaves the same as isHomeEnabled: it always returns true after forwarding a cancel to
     * the presenter.
     */
    override fun isPanelVisible(): Boolean {
        presenter?.onCancelClicked()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val app = alarmApplication
        // The same instance is looked up again in onDestroyView to clear the listener, so the
        // listener lasts only as long as this view.
        val locationService = LocationServiceController.getInstance(app)
        locationService.setListener(this)

        helpIsOnTheWayViewBinding.mapView.apply {
            // The MapView needs its own onCreate call with the saved state before the map is
            // requested.
            onCreate(savedInstanceState)
            // If there is no context, the map is never requested, googleMap stays null and no
            // marker is ever shown.
            context?.let {
                setupMapAsync(it, ::onMapReady)
            }
        }
        helpIsOnTheWayViewBinding.iDontNeedHelpButton.setOnClickListener(::onHelpButtonClicked)
    }

    override fun onLocation(latitude: Double, longitude: Double) {
        showLocation(latitude, longitude)
    }

    /**
     * The map is stored first so later fixes can be drawn. Then the presenter is asked to stop
     * location updates.
     */
    private fun onMapReady(map: GoogleMap) {
        googleMap = map
        presenter?.stopLocationUpdates()
    }

    private fun onHelpButtonClicked(view: View) {
        presenter?.onCancel()
    }

    /**
     * The map and the listener are released before super, so a late location callback finds
     * neither this fragment nor a map.
     */
    override fun onDestroyView() {
        googleMap = null
        val app = alarmApplication
        val locationService = LocationServiceController.getInstance(app)
        locationService.clearListener()
        super.onDestroyView()
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun showLocation(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        // The progress bar is hidden and the map shown only after a marker has been placed. Until
        // then, the visibility set by the layout stays as it is.
        googleMap?.let { map ->
            map.showLocationMarker(viewContext, latLng)
            with(helpIsOnTheWayViewBinding) {
                progressBar.isVisible = false
                mapView.isVisible = true
            }
        }
    }
}
