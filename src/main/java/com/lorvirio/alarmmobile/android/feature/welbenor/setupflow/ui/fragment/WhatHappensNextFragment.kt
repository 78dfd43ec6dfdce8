/*
 * Runs a setup step that shows a map. The close button and the back press both finish the
 * activity, and the action button reports to the presenter. The map is set up asynchronously. When
 * it arrives it is kept in googleMap and the presenter is asked for a location. That location
 * comes back through showUserLocation, which places a marker and swaps the progress bar for the
 * map. googleMap is shared by that callback, showUserLocation and onDestroyView, which clears it.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import app.backpress.BackPressHandler
import app.ui.binding2.WelbenorBinding
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.WhatHappensNextPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.WhatHappensNextPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.WhatHappensNextView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import app.welbenor.alarm.setupMapAsync
import app.welbenor.alarm.showLocationMarker
import app.resources2.LayoutIds
import app.ui.binding4.bindWelbenorCloseButton
import app.ui.fragmentViewBinding

class WhatHappensNextFragment :
    AlarmMvpFragment<WelbenorClient, WhatHappensNextView, WhatHappensNextPresenter>(LayoutIds.welbenor_setup_what_happens_next_fragment),
    WhatHappensNextView {

    private val whatHappensNextViewBinding by fragmentViewBinding(WelbenorBinding::bind)
    /**
     * Null until setupMapAsync delivers the map, and null again after onDestroyView, so every
     * reader must null-check it.
     */
    private var googleMap: GoogleMap? = null

    override fun createPresenter(): WhatHappensNextPresenter {
        val appContract = alarmApplication
        return WhatHappensNextPresenterImpl(appContract)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner so the callback is removed with the view and is not
        // stacked again when the view is re-created.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, BackPressHandler { activity?.finish() })
        with(whatHappensNextViewBinding) {
            toolbar.bindWelbenorCloseButton { activity?.finish() }
            actionButton.setOnClickListener {
                presenter.onDetailsClicked()
            }
            welbenorMapView.run {
                // MapView needs onCreate forwarded, with the saved state, before the map can be
                // requested.
                onCreate(savedInstanceState)
                context?.let { context ->
                    setupMapAsync(context) { result ->
                        googleMap = result
                        // The location is requested only once a map exists, so its result normally
                        // has a map to mark.
                        presenter?.requestLocation()
                    }
                }
            }
        }
    }

    override fun showCreateAlarmPin() {
        openFragment(CreateAlarmPinFragment(), true)
    }

    override fun showUserLocation(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        // If the map is not ready or was cleared in onDestroyView, the marker is skipped but the map is
        // still revealed.
        googleMap?.run {
            showLocationMarker(viewContext, latLng)
        }
        with(whatHappensNextViewBinding) {
            welbenorMapProgressBar.visibility = View.GONE
            welbenorMapView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Cleared so a location result that arrives after the view is destroyed skips the marker instead of using
        // this map.
        googleMap = null
        super.onDestroyView()
    }
}
