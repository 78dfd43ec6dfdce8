/*
 * Shows a screen for confirming a home or business geofence. newInstance packs the fence id,
 * coordinates, address and commercial flag into the arguments, and createPresenter and
 * initFenceView read them back. initFenceView hands them and the radius limits to the
 * confirmHomeFence view from the binding. As a LocationListener, the fragment moves the map to
 * each location fix and stops updates when the locate timeout runnable fires. Confirming a fence
 * passes its coordinates and radius to the presenter. Lifecycle callbacks are forwarded to the
 * fence view until K clears the binding.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding2.ConfirmHomeFenceBinding

import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.ConfirmHomeFencePresenter
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.ConfirmHomeFencePresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.maps.model.LatLng

import app.threading.MainThreadHandler2

import app.resources2.StringResources

import dialogs.DialogFactory

import app.geofence2.AddEditFenceView2

import app.ambient.utils.HomeFenceParams
import app.ambient.utils.PermissionHelper

import app.ambient.data.SystemGroupStoreDelegate

import location.NordeVioDialogInfo

class ConfirmHomeFenceFragment : AlarmMvpFragment<AddEditFenceView2, ConfirmHomeFenceView, ConfirmHomeFencePresenter>(), ConfirmHomeFenceView, LocationListener, ConfirmHomeFenceCustomView.OnActionNeededListener {

    /**
     * Holds the layout inflated in onCreateView until K clears it; every later access uses a safe
     * call, so callbacks after that do nothing.
     */
    private var binding: ConfirmHomeFenceBinding? = null

    /**
     * Stays false until initFenceView reads the argument, and onFenceConfirmed uses it to choose
     * the fence name.
     */
    private var isCommercial = false

    /**
     * Set in onViewCreated; initFenceView and the location callbacks rely on it being assigned by
     * then.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Assigned only inside initFenceView when the binding exists; onLocationChanged reads it, so a
     * fix arriving earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var locateTimeoutRunnable: Runnable

    companion object {
        /**
         * The bundle keys written here must match those read in createPresenter and initFenceView;
         * streetAddress may be null.
         */
        fun newInstance(isCommercial: Boolean, geoFenceId: Long, geoFenceLatitude: Double, geoFenceLongitude: Double, streetAddress: String?): ConfirmHomeFenceFragment {
            val fragment = ConfirmHomeFenceFragment()
            val bundle = Bundle()
            bundle.putBoolean("CONFIRM_HOME_FENCE_IS_COMMERCIAL", isCommercial)
            bundle.putLong("CONFIRM_HOME_FENCE_ID", geoFenceId)
            bundle.putDouble("CONFIRM_HOME_FENCE_LATITUDE", geoFenceLatitude)
            bundle.putDouble("CONFIRM_HOME_FENCE_LONGITUDE", geoFenceLongitude)
            bundle.putString("CONFIRM_HOME_FENCE_ADDRESS", streetAddress)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ConfirmHomeFenceBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun createPresenter(): ConfirmHomeFencePresenter {
        // A missing argument bundle or missing id gives -1.
        val geoFenceId = arguments?.getLong("CONFIRM_HOME_FENCE_ID", -1L) ?: -1L
        return ConfirmHomeFencePresenterImpl(alarmApplication, SystemGroupStoreDelegate(), geoFenceId)
    }

    override fun initFenceView(minRadius: Double, maxRadius: Double, defaultRadius: Double) {
        // Missing arguments yield a non-commercial fence at 0.0, 0.0; the address is null only
        // when the whole bundle is absent, otherwise it falls back to the empty default.
        isCommercial = arguments?.getBoolean("CONFIRM_HOME_FENCE_IS_COMMERCIAL", false) ?: false
        val lat = arguments?.getDouble("CONFIRM_HOME_FENCE_LATITUDE", 0.0) ?: 0.0
        val lon = arguments?.getDouble("CONFIRM_HOME_FENCE_LONGITUDE", 0.0) ?: 0.0
        val streetAddress = arguments?.getString("CONFIRM_HOME_FENCE_ADDRESS", "")

        val showInMapKit = SystemGroupStoreDelegate().hasLoadedCustomers()

        binding?.apply {
            confirmHomeFence.setData(
                HomeFenceParams(
                    minRadius,
                    maxRadius,
                    defaultRadius,
                    isCommercial,
                    lat,
                    lon,
                    streetAddress,
                    showInMapKit
                )
            )
            // Created before setupLocationManager receives it, so onLocationChanged later cancels
            // this same instance.
            locateTimeoutRunnable = Runnable { onLocateTimeout() }
            confirmHomeFence.setupLocationManager(this@ConfirmHomeFenceFragment, alarmApplication, locationManager, locateTimeoutRunnable)
            confirmHomeFence.setupMap(arguments ?: Bundle())
        }
    }

    override fun onProviderUnavailable(provider: String) {
        // Updates to this listener are dropped before PermissionHelper requests new ones for the
        // provider; a null location from its callback is ignored.
        locationManager.removeUpdates(this)
        PermissionHelper.requestLocationUpdate(activity, locationManager, provider, this) { location ->
            location?.let(::onLocationChanged)
        }
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onRadiusRangeChanged(minRadius: Double, maxRadius: Double) {
        context?.let {
            val showMapKit = SystemGroupStoreDelegate().hasLoadedCustomers()
            // Runs only while the fragment has a context; the dialog receives the allowed
            // minRadius and maxRadius.
            val radiusDialog = DialogFactory.createRadiusOutOfRangeDialog(NordeVioDialogInfo(this, 36, it), showMapKit, minRadius, maxRadius)
            showDialog(radiusDialog)
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onLocationChanged(location: Location) {
        // Each fix first asks MainThreadHandler2 to remove the locate timeout, then recenters the
        // map on the fix.
        MainThreadHandler2().removeCallbacks2(locateTimeoutRunnable)
        binding?.confirmHomeFence?.moveToPosition(LatLng(location.latitude, location.longitude))
    }

    override fun onFenceUpdated() {
        super.onFenceUpdated()
    }

    override fun isBackArrowShown(): Boolean {
        return false
    }

    override fun onFenceConfirmed(fenceLatitude: Double, fenceLongitude: Double, radius: Int) {
        // Note that saveHomeFence takes latitude, name, longitude and radius, in that order.
        val fenceName = getString(if (isCommercial) StringResources.my_business_fence else StringResources.home_fence)
        presenter.saveHomeFence(fenceLatitude, fenceName, fenceLongitude, radius)
    }

    /**
     * After the base K runs, the fence view is destroyed and the binding dropped, so later
     * forwards and location callbacks reach nothing.
     */
    override fun K() {
        super.K()

        binding?.confirmHomeFence?.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding?.confirmHomeFence?.onPause()

    }

    override fun onStop() {
        super.onStop()
        binding?.confirmHomeFence?.markFenceEdited()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        binding?.confirmHomeFence?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()

        binding?.confirmHomeFence?.onLowMemory()
    }

    override fun closeScreen() {
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException.
        activity?.let { (it as MainActivity).updateToolbar(null, false) }
    }

    override fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    // Stops waiting for a location fix once the locate timeout fires.
    private fun onLocateTimeout() {
        locationManager.removeUpdates(this)
    }

}
