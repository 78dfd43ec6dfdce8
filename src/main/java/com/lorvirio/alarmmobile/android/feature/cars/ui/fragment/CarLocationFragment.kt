/*
 * Shows the selected car's last known position on a Google map hosted in a child map fragment,
 * with a directions button, a recenter button and a refresh menu item that asks the server to
 * locate the car. The map arrives asynchronously in onMapReady, which styles it, requests fine
 * location permission and draws markers. Until then, and after the view is destroyed, map is null,
 * so redraws and camera moves do nothing. Server replies reach doHandleUpdate and the polling
 * callbacks: a locate reply starts polling for that car, and a car-list reply replaces the
 * selected car and redraws. Marker drawing and the loading overlay both read the shared
 * selectedCarItem and the set of polling ids.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.cars.permission.AdvancedCarPermissionChecker
import com.lorvirio.alarmmobile.android.feature.cars.permission.CarsWritePermissionChecker
import com.lorvirio.alarmmobile.android.feature.cars.permission.ViewCarLocationPermissionChecker
import com.lorvirio.alarmmobile.android.feature.cars.util.CarUtils
import app.cars.webservice.GetCarsListRequest
import app.cars.webservice.LocateCarRequest
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.LocateCarResponse
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.BitmapUtils
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils
import com.lorvirio.alarmmobile.core.util.androidpermission.AndroidPermissionDelegate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.cos
import kotlin.math.sin

open class CarLocationFragment : BaseCarFragment(R.layout.car_location_fragment), OnMapReadyCallback {

    /**
     * Position of the last drawn car marker, used by the recenter button; it stays null until a
     * car with a known location has been drawn.
     */
    private var carLocationLatLng: LatLng? = null
    /**
     * Pixel sizes for the two pin styles, computed once in onCreate from the activity.
     */
    private var carLocationPinSize = 0
    private var carNavigationPinSize = 0
    /**
     * Fixed at creation; only when true and the engine is on does the map switch to the rotated
     * navigation pin.
     */
    private var advancedUser = false

    /**
     * Created in onCreate; its callback enables the user-location layer only when the permission
     * is granted.
     */
    private lateinit var permissionDelegate: AndroidPermissionDelegate

    /**
     * Null before onMapReady and after onDestroyView; every use goes through a safe call, so calls
     * outside that window are no-ops.
     */
    private var map: GoogleMap? = null

    private var currentCarLocationButton: ImageView? = null
    /**
     * Assigned in initButtons, so updatePollingStatusView and sendLocateCarRequest must not run
     * before onViewCreated.
     */
    private lateinit var mapLoadingView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionDelegate = AndroidPermissionDelegate(this) { granted ->
            if (granted) {
                addUserLocationMarker()
            }
        }
        advancedUser = hasSufficientPermissions(AdvancedCarPermissionChecker())
        carNavigationPinSize = CarUtils.getNavigationMarkerSize(activity)
        carLocationPinSize = CarUtils.getLocationMarkerSize(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addDelegate(this)
        initMapAndButtons(view)
    }

    override fun onStart() {
        super.onStart()
        // Redraws on every start so a selection that changed while stopped is shown; before the
        // map is ready only the loading overlay is updated.
        updateUI()
    }

    protected open fun initMapAndButtons(view: View) {
        initMap()
        initButtons(view)
    }

    /**
     * if [animate] == true, the camera will animate ("swooshing" to place)
     * to the car marker, else the camera will immediately snap there
     */
    private fun centerMapInCarMarker(animate: Boolean) {
        // Does nothing when no marker position has been recorded or the map is not ready;
        // otherwise it frames the car at zoom level 14.
        carLocationLatLng?.let { latLng ->
            val update = CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM_LEVEL)
            map?.let {
                if (animate) {
                    it.animateCamera(update)
                } else {
                    it.moveCamera(update)
                }
            }
        }
    }

    protected fun initMap() {
        // Each call puts a fresh SupportMapFragment into the container; getMapAsync later delivers
        // the map to onMapReady on the main thread.
        val mapFragment = SupportMapFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.car_map_fragment, mapFragment)
        transaction.commit()
        mapFragment.getMapAsync(this)
    }

    protected fun initButtons(view: View) {
        mapLoadingView = view.findViewById(R.id.car_map_loading_view)
        // The directions button is optional in the layout; it reads the selected car at click
        // time, and a car with no location does nothing.
        view.findViewById<ImageView>(R.id.get_directions)?.let { directionsButton ->
            BaseBrandingUtils.setImageViewTint(directionsButton, ContextCompat.getColor(requireActivity(), R.color.car_location_blue))
            directionsButton.setOnClickListener {
                selectedCarItem?.lastKnownLocation?.let {
                    launchDirectionsActivity(it.latitude, it.longitude, selectedCarItem?.name)
                }
            }
        }
        // The recenter button is made visible, tinted and wired only with write permission;
        // otherwise it keeps its layout visibility.
        currentCarLocationButton = view.findViewById<ImageView>(R.id.current_car_location)?.apply {
            if (hasSufficientPermissions(CarsWritePermissionChecker())) {
                visibility = View.VISIBLE
                BaseBrandingUtils.setImageViewTint(this, ContextCompat.getColor(requireActivity(), R.color.car_location_blue))
                setOnClickListener {
                    centerMapInCarMarker(true)
                }
            }
        }
    }

    private fun updatePollingStatusView() {
        // The overlay shows while the selected car's device id is in the polling set, and it is
        // hidden again once polling ends.
        mapLoadingView.visibility = if (isPolling()) View.VISIBLE else View.GONE
    }

    override fun isPolling(): Boolean {
        // With no selected car this is false.
        return selectedCarItem?.let { it.deviceId in pollingIds } ?: false
    }

    override fun getPollingIds(): Set<Int> {
        return alarmApplication.uberPollingManager.pollingUserRequestedLocateCarIds
    }

    private fun sendLocateCarRequest() {
        selectedCarItem?.let {
            // The bundle handed to the listener holds the same keys that handleLocateCarResponse
            // reads, and the overlay is shown at once, before any reply.
            val request = LocateCarRequest(selectedCustomerId, it.deviceId)
            request.setListener(BaseModelRequestListener(request, alarmApplication, createCarIdBundle(it.deviceId, selectedCustomerId)))
            RequestProcessor().submitRequest(request)
            mapLoadingView.visibility = View.VISIBLE
        }
    }

    /**
     * For car 7 of customer 3 this gives customerId=3, carId=7 and userRequested=true.
     */
    private fun createCarIdBundle(carId: Int, customerId: Int) = Bundle().apply {
        putInt(EXTRA_CUSTOMER_ID, customerId)
        putInt(EXTRA_CAR_ID, carId)
        putBoolean(EXTRA_USER_REQUESTED, true)
    }

    override fun isUpdateRelevant(requestClass: String): Boolean {
        // Matches on canonical class names; responses to any other request type are ignored by
        // this fragment.
        return requestClass == LocateCarRequest::class.java.canonicalName
                || requestClass == GetCarsListRequest::class.java.canonicalName
    }

    override fun <T : BaseMwsResponse> doHandleUpdate(response: T?, extraData: Bundle) {
        if (response is LocateCarResponse) {
            // Only the bundle matters here; the body of the locate response is not read.
            handleLocateCarResponse(extraData)
        } else if (response is GetCarsListResponse) {
            handleGetCarsListResponse(response)
        }
    }

    private fun handleLocateCarResponse(extraData: Bundle) {
        // Values come from the bundle built in createCarIdBundle; a missing int key reads as 0.
        alarmApplication.uberPollingManager.startPollingLocateCar(
                extraData.getInt(EXTRA_CAR_ID),
                extraData.getInt(EXTRA_CUSTOMER_ID),
                extraData.getBoolean(EXTRA_USER_REQUESTED))
    }

    private fun handleGetCarsListResponse(response: GetCarsListResponse) {
        // update car item
        for (car in response.cars) {
            // The match uses the car type's equals; a matching car replaces the selection, so its
            // fresher location is what gets drawn.
            if (car == selectedCarItem) {
                setSelectedCar(car)
            }
        }
        // Redraws even when no car in the list matched.
        updateUI()
    }

    override fun doHandlePollingStarted(extraData: Bundle) {
        super.doHandlePollingStarted(extraData)
        updatePollingStatusView()
    }

    override fun <T : BaseMwsResponse> doUberPollingSucceeded(response: T?, extraData: Bundle) {
        if (response is GetCarsListResponse) {
            handleGetCarsListResponse(response)
        }
        updatePollingStatusView()
    }

    override fun <T : BaseMwsResponse> doUberPollingTimedOut(response: T?, extraData: Bundle) {
        if (response is GetCarsListResponse) {
            handleGetCarsListResponse(response)
        }
        updatePollingStatusView()
        // Runs after the map and overlay have been updated from whatever response came with the
        // timeout.
        showUberPollingTimedOutErrorIfNeeded()
    }

    /**
     * Open so subclasses can change or suppress the timeout dialog.
     */
    protected open fun showUberPollingTimedOutErrorIfNeeded() {
        showGenericFragmentDialog(R.string.cars_polling_failure)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // In dark theme a night style from a raw resource is applied before any markers are drawn.
        if (Utils.isDarkThemeActive(resources)) {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.night_theme_google_map)
            )
        }

        setMapAttributes(googleMap)
        // The map is stored before this call, so if the grant callback runs it finds a map to
        // enable the location layer on.
        checkLocationPermission()

        refreshMap()
    }

    protected open fun setMapAttributes(googleMap: GoogleMap) {
        googleMap.uiSettings.apply {
            isAllGesturesEnabled = true
            // Gestures stay on, but the toolbar that links out to the maps app is hidden.
            isMapToolbarEnabled = false
        }
    }

    private fun refreshMap() {
        map?.let {
            addCarLocationMarker()
        }
    }

    private fun addCarLocationMarker() {
        // Without view-location permission it returns before clearing, so the map is left as it
        // is.
        if (!hasSufficientPermissions(ViewCarLocationPermissionChecker())) return

        selectedCarItem?.let { carItem ->
            carItem.lastKnownLocation?.let {
                val useNavigation = advancedUser && carItem.isEngineOn
                val pinSize = if (useNavigation) carNavigationPinSize else carLocationPinSize
                val rotation = if (useNavigation) it.heading.toFloat() else 0f
                // The navigation pin is anchored at its center; the plain pin is anchored at its
                // bottom center (0.5, 1), so its tip sits on the car's position.
                val anchorV = if (useNavigation) NAV_PIN_ANCHOR_FROM_CENTER else 1f

                val carLatLng = LatLng(it.latitude, it.longitude)

                // Clearing first keeps repeated refreshes from stacking markers.
                map?.clear()

                if (useNavigation) {
                    // shadow is shifted slightly away from the heading direction
                    val angle = (rotation - 180) * Math.PI / 180
                    val offsetX = sin(angle).toFloat() * NAV_SHADOW_ANCHOR_OFFSET
                    val offsetY = cos(angle).toFloat() * NAV_SHADOW_ANCHOR_OFFSET
                    // The shadow sits at z-index 0, below the circle pin at 1; both navigation
                    // markers are flat and rotated by the heading.
                    val shadowPinOptions = MarkerOptions()
                            .position(carLatLng)
                            .anchor(offsetX + NAV_PIN_ANCHOR_FROM_CENTER, offsetY + anchorV)
                            .flat(true)
                            .rotation(rotation)
                            .icon(BitmapUtils.getBitmapDescriptor(activity, R.drawable.icn_car_navigation_pin_shadow, pinSize))
                            .zIndex(0f)
                    map?.addMarker(shadowPinOptions)

                    val navPinOptions = MarkerOptions()
                            .position(carLatLng)
                            .anchor(NAV_PIN_ANCHOR_FROM_CENTER, anchorV)
                            .flat(true)
                            .rotation(rotation)
                            .icon(BitmapUtils.getBitmapDescriptor(activity, R.drawable.icn_car_navigation_pin, pinSize))
                    map?.addMarker(navPinOptions)
                }

                // The circle pin is drawn in both modes and is not rotated; its title is the
                // car-location string.
                val carLocationPinOptions = MarkerOptions()
                        .position(carLatLng)
                        .anchor(NAV_PIN_ANCHOR_FROM_CENTER, anchorV)
                        .flat(true)
                        .title(getString(R.string.car_car_location))
                        .icon(BitmapUtils.getBitmapDescriptor(activity, R.drawable.icn_car_location_pin_circle, pinSize))
                        .zIndex(1f)
                map?.addMarker(carLocationPinOptions)

                // Recorded so the recenter button can return to this spot, and the camera snaps
                // here without animation.
                carLocationLatLng = carLatLng
                centerMapInCarMarker(false)
            }
                    ?: map?.apply {
                        // With no last known location, the markers are removed and the camera
                        // shows the whole map at its minimum zoom, centered on 0,0.
                        clear()
                        moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), minZoomLevel))
                    }
        }
    }

    protected open fun checkLocationPermission() {
        // The delegate performs the request, and its callback in onCreate reacts to the result.
        permissionDelegate.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Called from the grant callback and from locationPermissionGranted; enabling the my-location
     * layer throws SecurityException without location permission, and the built-in button is
     * hidden.
     */
    @SuppressLint("MissingPermission")
    @Throws(SecurityException::class)
    protected fun addUserLocationMarker() {
        if (showUserLocation()) {
            map?.let {
                it.isMyLocationEnabled = true
                it.uiSettings.isMyLocationButtonEnabled = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the map reference stops later network callbacks from drawing on a destroyed
        // view; a new view gets a new map through onViewCreated.
        clearMap()
    }

    private fun clearMap() {
        map?.clear()
        map = null
    }

    protected open fun updateUI() {
        // Guarded by isAdded because network and polling callbacks can arrive while the fragment
        // is detached.
        if (isAdded) {
            refreshMap()
            updatePollingStatusView()
        }
    }

    fun locationPermissionGranted() {
        addUserLocationMarker()
    }

    override fun handleBackArrow(): Boolean {
        val fragmentManager = childFragmentManager
        // The map child fragment is removed synchronously with commitNow before the fragment
        // finishes, and the back press is reported as consumed.
        fragmentManager.beginTransaction().apply {
            fragmentManager.findFragmentById(R.id.car_map_fragment)
                    ?.let { mapFragment -> remove(mapFragment) }
        }.commitNow()

        finishFragment()
        return true
    }

    override fun getTitleString(): String {
        return getString(R.string.car_detail_location)
    }

    override fun initOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The base's initOptionsMenu adds the menu items (addMenuItems).
        super.initOptionsMenu(menu, inflater)
    }

    override fun addMenuItems(menu: Menu) {
        // The refresh item (id 1) is added only with write permission; tapping it sends a locate
        // request.
        if (hasSufficientPermissions(CarsWritePermissionChecker())) {
            initializeMenuGlyphButton(menu,
                    1,
                    R.string.car_refresh,
                    R.string.car_refresh,
                    R.drawable.icn_refresh) {
                sendLocateCarRequest()
            }
        }
    }
    override fun hasTitle(): Boolean = true

    override fun usesAndroidPermissionDelegate(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    /**
     * Subclasses can return false to keep the user-location layer off even when permission is
     * granted.
     */
    protected open fun showUserLocation() = true

    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 14f
        private const val NAV_PIN_ANCHOR_FROM_CENTER = 0.5f
        /**
         * Fraction of the icon size by which the shadow's anchor is pushed opposite the heading.
         */
        private const val NAV_SHADOW_ANCHOR_OFFSET = 0.07f

        /**
         * Bundle keys that pass car and customer ids, plus the user-requested flag, from a locate
         * request through to its reply handler.
         */
        private const val EXTRA_CUSTOMER_ID = "customerId"
        private const val EXTRA_CAR_ID = "carId"
        private const val EXTRA_USER_REQUESTED = "userRequested"
    }
}
