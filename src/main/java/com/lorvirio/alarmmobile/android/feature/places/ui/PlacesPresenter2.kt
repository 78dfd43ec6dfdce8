/*
 * Runs a mock-location session over a Google map. A main-thread polling task calls
 * view.getPresenter().onUnlock() every mockDelayMillis, and requestMockLocation pushes a
 * MockLocation to the fused location client. A successful push draws a single marker at that point
 * and centers the camera. A failed push stops the polling and asks the view's presenter to show
 * mock mode off. startMocking records the start time, starts polling and disables the places list,
 * while stopMocking turns mock mode off, removes the polling task and records the stop time. While
 * the map is detached, marker and camera calls have no effect.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.core2.AlarmAppContract
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.ui.binding2.PlacesFragmentBinding
import geofence2.FenceAdapter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import app.util4.Logger2
import app.util2.MarkerIconFactory
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.mock.location.MockLocation
import app.prefs3.SharedPreferencesStore
import app.resources2.ColorResources
import app.resources2.DrawableResources
import java.util.Calendar
import java.util.Date

class PlacesPresenter2(
    private val alarmApplication: AlarmAppContract,
    private var map: GoogleMap?,
    private val view: PlacesView
) : MockCustomView.ClickListener {

    /**
     * Set by startMocking and stopMocking; reading either one before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startTime: Date
    lateinit var stopTime: Date

    @SuppressLint("VisibleForTests")
    private var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(alarmApplication.context)
    private var preferences: SharedPreferencesStore = SharedPreferencesStore(alarmApplication.context.getSharedPreferences("MOCK_PREFERENCES_KEY", Context.MODE_PRIVATE))
    /**
     * The preference holds seconds: the default 5 gives 5000 ms, and because the Int is multiplied
     * by a Long, the product cannot overflow Int.
     */
    private var mockDelayMillis = preferences.getInt("MOCK_DELAY_SECONDS_PREF_KEY", 5) * 1000L
    /**
     * Bound to the main looper, so the polling task and the presenter calls it makes run on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so removeCallbacks in stopMocking and onLocationFailure removes
     * the same runnable that was posted.
     */
    private val pollingTask by lazy { LocationPollingTask(handler) }
    private var mockMarker: Marker? = null

    private fun showMarker(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        // Removing the previous marker first keeps at most one mock marker from this presenter on
        // the map.
        mockMarker?.remove()
        mockMarker = map?.addMarker(
            MarkerOptions()
                .position(latLng)
                .visible(true)
                .icon(MarkerIconFactory.createMarkerWithOutline(
                    context = alarmApplication.context,
                    color = alarmApplication.context.getColor(ColorResources.blue),
                    outlineColor = alarmApplication.context.getColor(ColorResources.white),
                    drawableRes = DrawableResources.icn_location,
                    outlineDrawableRes = DrawableResources.icn_location_outline,
                ))
        )
        map?.moveCamera(CameraUpdates.newLatLngZoom(latLng, 15.0f))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLocationSuccess(mockLocation: MockLocation, aVoid: Void?) {
        Logger2.logVerbose("===> Location success mocked")
        showMarker(mockLocation.lat, mockLocation.lng)
    }

    private fun onLocationFailure(e: Exception) {
        Logger2.logVerbose("===> Mock failed")
        // Removing the task stops further onUnlock ticks after a failed push.
        handler.removeCallbacks(pollingTask)
        view.getPresenter().showMockOff()
    }

    fun startMocking(binding: PlacesFragmentBinding?, placesAdapter: FenceAdapter, isExitTypeTransition: Boolean, fenceLatitude: Double, fenceLongitude: Double) {
        Logger2.logVerbose("===> $fenceLatitude:$fenceLongitude")
        startTime = Calendar.getInstance().time
        // post runs the first tick on the next pass of the main loop, and the task then
        // reschedules itself.
        handler.post(pollingTask)
        // With a null binding the panel is left unchanged, though polling has already started. The
        // fence coordinates are only logged.
        binding?.apply {
            placesRecycler.visibility = View.GONE
            placesAdapter.setItemsEnabled(false)
            nordeVioEnabledLayout.setExpandable(false)
            manageLocationSettings.visibility = View.GONE
            mockLocationView.showMockInProgress(isExitTypeTransition)
        }
    }

    fun stopMocking() {
        Logger2.logVerbose("===> Stopping....")
        // Mock mode is switched off and the runnable removed; removeCallbacks also drops a tick
        // that is already queued.
        setMockMode(false)
        handler.removeCallbacks(pollingTask)
        stopTime = Calendar.getInstance().time
    }

    fun hidePanel(isExitTypeTransition: Boolean, binding: PlacesFragmentBinding?, placesAdapter: FenceAdapter) {
        // Applies the same panel changes as startMocking after showing the empty state, but starts
        // no polling and records no start time.
        view.showEmptyState()
        binding?.apply {
            placesRecycler.visibility = View.GONE
            placesAdapter.setItemsEnabled(false)
            nordeVioEnabledLayout.setExpandable(false)
            manageLocationSettings.visibility = View.GONE
            mockLocationView.showMockInProgress(isExitTypeTransition)
        }
    }

    /**
     * These click callbacks forward to the view or to the view's presenter and change no state
     * here.
     */
    override fun onDeveloperSettingsClicked() {
        view.onLocationUpdateStarted()
    }

    override fun onStopMockingClicked() {
        view.getPresenter().enableMockButton()
    }

    override fun onRetryClicked() {
        view.getPresenter().showFenceAlert()
    }

    override fun onDismissClicked() {
        view.getPresenter().showError()
    }

    /**
     * Draws the same marker as showMarker, but uses the caller's context and an existing LatLng.
     */
    fun showLastMarker(context: Context, lastMockedLocation: LatLng) {
        mockMarker?.remove()
        mockMarker = map?.addMarker(
            MarkerOptions()
                .position(lastMockedLocation)
                .visible(true)
                .icon(MarkerIconFactory.createMarkerWithOutline(
                    context = context,
                    color = context.getColor(ColorResources.blue),
                    outlineColor = context.getColor(ColorResources.white),
                    drawableRes = DrawableResources.icn_location,
                    outlineDrawableRes = DrawableResources.icn_location_outline,
                ))
        )
        map?.moveCamera(CameraUpdates.newLatLngZoom(lastMockedLocation, 15.0f))
    }

    fun clearMap() {
        // Only the map reference is dropped; mockMarker keeps its reference.
        map = null
    }
    fun removeMarker() {
        // The reference is not cleared, so mockMarker still points at the removed marker until
        // another one replaces it.
        mockMarker?.remove()
    }

    fun attachMap(map: GoogleMap) {
        this.map = map
    }

    @SuppressLint("MissingPermission")
    fun requestMockLocation(mockLocation: MockLocation) {
        // The result arrives asynchronously through the Task listeners: success draws the marker,
        // and failure stops polling.
        fusedLocationClient.setMockLocation(mockLocation.toLocation()).addOnSuccessListener { aVoid ->
            onLocationSuccess(mockLocation, aVoid)
        }.addOnFailureListener { e ->
            onLocationFailure(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun setMockMode(mockMode: Boolean) {
        fusedLocationClient.setMockMode(mockMode)
    }

    fun reloadMockDelay() {
        // Recomputes milliseconds from the same preference key and default as the field
        // initializer.
        mockDelayMillis = preferences.getInt("MOCK_DELAY_SECONDS_PREF_KEY", 5) * 1000L
    }

    // Notifies the presenter once per mock delay and reschedules itself until removed.
    inner class LocationPollingTask(private val handler: Handler) : Runnable {
        override fun run() {
            view.getPresenter().onUnlock()
            // The delay is read on every run, so reloadMockDelay changes the interval from the
            // next tick without restarting the task.
            handler.postDelayed(this, mockDelayMillis)
        }
    }

    companion object
}
