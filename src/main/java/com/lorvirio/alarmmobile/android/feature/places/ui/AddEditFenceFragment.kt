/*
 * Runs the screen for adding or editing one geofence: a map with a fixed circle overlay whose
 * pixel size is recomputed from the fence radius, the map zoom and the screen density, plus a name
 * field, a radius field, an address search box and radius buttons. User input goes to the
 * presenter built in createPresenter, and the presenter calls back through the AddEditFenceView
 * overrides to move the camera, resize the circle, fill fields and open dialogs. zoomLevel is
 * shared state where 0 means not yet computed, and several paths compute it only then. The device
 * position comes from LocationManager, either a last known fix or one requested update that a
 * delayed runnable cancels. onCreateView must inflate the binding before onViewCreated wires
 * listeners and sets the map up once its view has a width.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.annotation.VisibleForTesting as AnalyticsApi
import app.permission8.GeoFenceViewCheck
import com.lorvirio.alarmmobile.android.feature.places.presenter.AddEditFencePresenter
import com.lorvirio.alarmmobile.android.feature.places.presenter.AddEditFencePresenterImpl
import com.lorvirio.alarmmobile.android.view.AlarmMapView
import com.lorvirio.alarmmobile.android.view.OutlinedCircleDrawable
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import compat.ContextColors
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.binding2.AddEditPlaceBinding
import app.resources2.ColorResources
import app.resources2.StringResources
import app.util4.DeviceInfo
import dialogs.DialogFactory
import app.ui.DisplayUnits
import placesmodel.AddEditFenceNavigator as AddEditFenceModel
import app.geofence.GeoFenceItem
import location.NordeVioDialogInfo
import location.MapRadiusUtils
import location.getBestLocationProvider
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.OnMapReadyCallback
import model.PlaceModel
import app.ui.permission.SinglePermissionRequester
import app.ui.permission.isPermissionGrantedFor
import app.res.StringRes
import app.threading.MainThreadHandler2
import app.ambient.utils.PermissionHelper

/**
 * Serves as the presenter's view, as the getMapAsync callback and as the LocationListener, so this
 * same instance is what removeUpdates cancels.
 */
class AddEditFenceFragment : AlarmMvpFragment<AddEditFenceModel, AddEditFenceView, AddEditFencePresenter>(),
    AddEditFenceView,
    OnMapReadyCallback,
    LocationListener {

    private var lastLatLng: LatLng? = null
    private var keepZoomLevel: Boolean = false
    /**
     * Camera zoom used to turn the radius into circle pixels; 0 means not computed yet, it is
     * restored in onViewCreated and saved in onSaveInstanceState.
     */
    private var zoomLevel: Float = 0f
    /**
     * Null until onMapReady and again after onViewDestroyed, so every map call is null-safe and
     * does nothing in between.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Best provider name, read in onViewCreated and again in showSaveButton; while it is null,
     * getCurrentLatLng neither reads nor requests a location.
     */
    private var provider: String? = null
    /**
     * True only when the Play services check in onViewCreated succeeded; otherwise the layout
     * listener is never added and getMapAsync is never called.
     */
    private var isMapReady: Boolean = false
    private var mapView: AlarmMapView? = null
    private var binding: AddEditPlaceBinding? = null
    /**
     * Both lateinit fields are set in onViewCreated; any location call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationManager: LocationManager
    private lateinit var locateTimeoutRunnable: Runnable
    /**
     * Marks that the first fix or fence display has been handled; showSaving uses it to choose
     * between its first-time branch and moving the camera.
     */
    private var isFenceInitialized: Boolean = false
    /**
     * Holds the result code of isGooglePlayServicesAvailable, which onViewCreated tests with
     * isConnectionResultOk.
     */
    private var mapStyleId = 0
    /**
     * Receives the outcome of the fine location request made in showFenceList. A denial disables
     * the current location button, which onDialogResult enables again on any later dialog result.
     */
    private val permissionRequester =
        SinglePermissionRequester(this) { granted ->
            if (granted) {
                presenter.onSaveFence()
            } else {
                binding?.currentLocation?.isEnabled = false
                presenter.onMapReady()
            }
        }

    /**
     * Can run more than once, because setupMapWhenReady calls it directly when googleMap is
     * already set; each run replaces the listeners and calls onViewReady again.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        this.googleMap = googleMap
        // The same 12 dp, in pixels, goes on the left in landscape and at the bottom in portrait;
        // other orientations get no padding.
        val fencePadding = DisplayUnits.dpToPixelsInt(12f)
        when (resources.configuration.orientation) {

            Configuration.ORIENTATION_LANDSCAPE -> {

                googleMap.setPadding(fencePadding, 0, 0, 0) // left, top, right, bottom

            }

            Configuration.ORIENTATION_PORTRAIT -> {

                googleMap.setPadding(0, 0, 0, fencePadding) // left, top, right, bottom

            }
            else -> {

                googleMap.setPadding(0, 0, 0, 0) // left, top, right, bottom

            }
        }

        // Tapping the map ends text entry by hiding the keyboard and clearing focus.
        googleMap.setOnMapClickListener {

            hideKeyboard()

            binding?.root?.let {

                it.focusedChild?.clearFocus()

            }
        }

        // Also fires for camera moves started from code, which are the only moves here since
        // gestures are turned off below; without location permission and with empty radius text it
        // clears the address query.
        googleMap.setOnCameraMoveStartedListener {

            hideKeyboard()

            if (!presenter.hasLocationPermission() && presenter.getRadiusText() == "") {

                clearAddressQuery()
            }

            binding?.root?.let {

                it.focusedChild?.clearFocus()

            }
        }

        // With zoom, scroll and rotate gestures off, zoom and position change only through this
        // class's camera calls, keeping the circle matched to zoomLevel.
        googleMap.uiSettings?.isZoomGesturesEnabled = false

        googleMap.uiSettings?.isScrollGesturesEnabled = false

        googleMap.uiSettings?.isRotateGesturesEnabled = false

        context?.let {

            binding?.fenceCircle?.background = OutlinedCircleDrawable(ContextColors.getColor(it, ColorResources.user_engagement_geo_fence_color))
        }

        // Called last, so presenter callbacks that follow can already use googleMap and the circle
        // drawable.
        presenter.onViewReady()
    }

    /**
     * Request code 24 belongs to the dialog from setFenceInUse and 2021 to the one from
     * showCancelButton; each acts only on result code 1, and other codes do nothing but the step
     * below.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        if (requestCode == 24) {

            if (resultCode == 1) {

                presenter.onLocationPicked()
            }

        } else if (requestCode == 2021 && resultCode == 1) {

            presenter.onDeleteFence()
        }

        // Runs for every result, cancels included, undoing the disable that permissionRequester
        // applies on denial.
        binding?.currentLocation?.isEnabled = true
    }

    override fun showError(message: String) {

        // Uses request code 23, which onDialogResult handles only by re-enabling the current
        // location button.
        showDialog(

            DialogFactory.createAddEditPlaceDialog(

                this,

                23,

                presenter.isRadiusValid(),

                message ?: getString(StringRes.generic_unexpected_error)
            )
        )
    }

    /**
     * A true isRadiusValid selects the edit title, false the add title; goBackToPlaces uses the
     * same test to detect add mode.
     */
    override fun getTitleId(): Int {

        return if (presenter.isRadiusValid()) {

            StringResources.edit_place

        } else {

            StringResources.add_place
        }
    }

    /**
     * The unit choice follows isSaveEnabled, so meter conversion, the radius text and the range
     * dialog all depend on hasLoadedCustomers.
     */
    private fun isMetric(): Boolean = isSaveEnabled()

    override fun isSaveEnabled(): Boolean {

        return SystemGroupStoreDelegate().hasLoadedCustomers()
    }

    /**
     * Shown with request code 26; nothing is shown while the fragment has no context.
     */
    override fun showRadiusRange(min: Double, max: Double) {

        context?.let {

            showDialog(

                DialogFactory.createRadiusOutOfRangeDialog(

                    NordeVioDialogInfo(

                        this,

                        26,

                        it
                    ),

                    isMetric(),

                    min,

                    max
                )
            )
        }
    }

    override fun showRadiusControls() {

        // Setting the text runs the radius TextWatcher, so presenter.setRadius receives the empty
        // text as well.
        binding?.radiusText?.setText("")
    }

    /**
     * Stores false under KEEP_ZOOM_LEVEL; onViewCreated falls back to true only when there is no
     * saved state. The map view gets the same bundle, as MapView needs its state forwarded.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        outState.putFloat(LAST_ZOOM_LEVEL, zoomLevel)

        outState.putBoolean(KEEP_ZOOM_LEVEL, false)

        super.onSaveInstanceState(outState)

        mapView?.onSaveInstanceState(outState)
    }

    override fun showProgressBar() {

        // Hides the progress container that onViewCreated makes visible; showSaving and
        // showInsideFence call it only on their first-time branch.
        binding?.progressBarContainer?.visibility = View.GONE
    }

    /**
     * Toggles deletePlace and, only when shown, gives it a listener that asks the presenter for
     * the current location; hiding it leaves any earlier listener in place.
     */
    fun setCurrentLocationVisible(show: Boolean) {

        binding?.deletePlace?.visibility = if (show) View.VISIBLE else View.GONE

        val currentLocationListener: (View) -> Unit = {

            presenter?.requestCurrentLocation()
        }

        if (show) binding?.deletePlace?.setOnClickListener(currentLocationListener)
    }

    private fun hasLocationPermission(): Boolean {

        return isPermissionGrantedFor(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun moveCameraTo(position: LatLng) {

        googleMap?.moveCamera(CameraUpdates.newLatLng(position))
    }

    /**
     * Runs from the layout listener once the map view has a width; an existing map is set up again
     * directly, otherwise getMapAsync delivers it to onMapReady later.
     */
    private fun setupMapWhenReady() {

        if (!isMapReady) {

            return
        }

        val map = googleMap

        if (map != null) {

            onMapReady(map)

        } else {

            mapView?.getMapAsync(this)
        }
    }

    override fun showSaveButton() {

        // Picks the provider again, then reads or requests the position through showSaving.
        provider = locationManager.getBestLocationProvider()

        showSaving()
    }

    /**
     * New fence path: sizes the circle with the current zoomLevel, makes the name editable, hides
     * deletePlace, then computes zoom if still 0 and fetches the location.
     */
    override fun showNewFence(centerLatitude: Double, radius: Double, defaultFenceName: String) {

        showFenceOnMap(centerLatitude, radius)

        setFenceName(defaultFenceName, true)

        setCurrentLocationVisible(false)

        val meters = MapRadiusUtils.toMeters(isMetric(), radius)

        if (zoomLevel == 0f) {

            zoomLevel = MapRadiusUtils.zoomForRadius(centerLatitude, meters)
        }

        context?.let {

            binding?.fenceCircle?.background = OutlinedCircleDrawable(ContextColors.getColor(it, ColorResources.user_engagement_geo_fence_color))
        }

        refreshFenceLocation()
    }

    /**
     * With permission the device position is read; without it the presenter gets onDiscardChanges
     * instead.
     */
    private fun refreshFenceLocation() {

        if (hasLocationPermission()) {

            showSaving()
        } else {

            presenter?.onDiscardChanges()
        }
    }

    override fun getFenceName(): String {

        // Returns the address search query; with no binding, toString on null gives the text
        // "null".
        return binding?.addressSearchView?.query.toString()
    }

    /**
     * Pushes a known position to the presenter; when none is known yet, getCurrentLatLng has
     * started a request and onLocationChanged continues later.
     */
    override fun showSaving() {

        val latLng = getCurrentLatLng()

        if (latLng != null) {

            presenter?.setLocation(latLng.latitude, latLng.longitude)

            if (zoomLevel == 0f) {

                zoomLevel = MapRadiusUtils.zoomForRadius(latLng.latitude, presenter.getRadius())
            }

            // The first fix hides the progress container and calls onDiscardChanges without moving
            // the camera; later fixes move the camera there at zoomLevel.
            if (!isFenceInitialized) {

                isFenceInitialized = true

                showProgressBar()

                presenter.onDiscardChanges()

            } else {

                googleMap?.moveCamera(CameraUpdates.newLatLngZoom(latLng, zoomLevel))
            }
        }

        // Written even when the position is null.
        lastLatLng = latLng
    }

    /**
     * Returns null both when the provider is null and when it has no last known fix. In the second
     * case one update is requested and locateTimeoutRunnable is posted with delay 30000 through
     * postDelayed2; onLocationChanged removes that runnable when a fix arrives.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLatLng(): LatLng? {

        val result: LatLng? = provider?.let {

            locationManager.getLastKnownLocation(it)?.let { location ->

                LatLng(location.latitude, location.longitude)
            }
        }

        if (result == null && provider != null) {

            requestSingleLocation(provider)

            MainThreadHandler2().postDelayed2(locateTimeoutRunnable, 30000)
        }

        return result
    }

    /**
     * Removing this listener's updates first keeps repeated calls from stacking registrations; a
     * delivered Location goes to onLocationChanged and null is ignored.
     */
    private fun requestSingleLocation(provider: String?) {

        if (provider != null) {

            locationManager.removeUpdates(this)

            PermissionHelper.requestLocationUpdate(
                activity,
                locationManager,
                provider,
                this
            ) { result: Location? ->
                result?.let {

                    onLocationChanged(it)
                }
            }
        }
    }

    override fun showDeleteConfirmation() {

        // Opens the app's system settings; on return onResume reports the permission state to the
        // presenter again.
        startActivity(PermissionHelper.createAppSettingsIntent(getAlarmActivity()))
    }

    /**
     * Android 12 and higher gets its own message; older versions format the app name into the
     * permission message. The dialog cannot be cancelled, and its result comes back under code
     * 2021.
     */
    override fun showCancelButton() {

        val message: String

        if (DeviceInfo.isAtLeastAndroid12()) {

            message = getString(StringResources.precise_location_dialog_required_permissions_explanation_12_and_higher)

        } else {

            val permissionNeededMessage = getString(StringResources.location_permission_needed)

            val appName = getString(StringResources.app_name)

            message = String.format(permissionNeededMessage, appName)
        }

        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2021)
                .setTitleResourceId(StringResources.location_dialog_location_access_required_title)
                .setMessageString(message)
                .setPositiveButtonResourceId(StringRes.permission_go_to_settings)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                .setCancelable(false)
                .build()
        )
    }

    /**
     * Precondition: errorMap must hold "addressError" and "nameError", and "radiusError" whenever
     * nameError is false or a dialog is built; a missing key throws NullPointerException at the !!
     * reads. The address dialog and the name or radius dialog can both be shown.
     */
    override fun showValidationErrors(errorMap: Map<String, Boolean>, isMetric: Boolean, minRadius: Double, maxRadius: Double) {

        if (errorMap["addressError"]!!) {

            showMapLoading()
        }

        if (errorMap["nameError"]!! || errorMap["radiusError"]!!) {

            context?.let {

                showDialog(

                    DialogFactory.createPlaceDialog(

                        PlaceModel(

                            NordeVioDialogInfo(

                                this,

                                23, it
                            ),

                            presenter.isRadiusValid(),

                            errorMap["nameError"]!!,

                            errorMap["radiusError"]!!,

                            isMetric,

                            minRadius,

                            maxRadius
                        )
                    )
                )
            }
        }
    }

    /**
     * The toolbar button belongs to the activity host, so its listener set in showDeleteButton is
     * cleared; nulling binding and map turns late callbacks into no-ops.
     */
    override fun onViewDestroyed() {

        activityHost.getToolBarCancelButton()?.setOnClickListener(null)

        super.onViewDestroyed()

        binding = null

        googleMap = null
    }

    /**
     * Cannot be cancelled and uses request code 25.
     */
    override fun showMapLoading() {

        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 25)
                .setMessageResourceId(StringResources.could_not_find_address)
                .setPositiveButtonResourceId(StringRes.okay)
                .setCancelable(false)
                .build()
        )
    }

    /**
     * Its result arrives under request code 24; result code 1 leads to presenter.onLocationPicked.
     */
    override fun setFenceInUse(isUsed: Boolean) {

        showDialog(

            DialogFactory.createDeletePlaceDialog(

                this,

                isUsed,

                24
            )
        )
    }

    /**
     * Converts the radius with isMetric, sizes the circle at the current zoomLevel and rewrites
     * the radius text, without moving the camera.
     */
    override fun showFenceOnMap(centerLatitude: Double, radius: Double) {

        val meters = MapRadiusUtils.toMeters(isMetric(), radius)

        val circleRadius = MapRadiusUtils.radiusToPixels(centerLatitude, meters, zoomLevel)

        updateCircleSize(circleRadius)

        updateRadiusText(radius)
    }

    /**
     * Existing fence path: name editing and deletePlace follow the flags, the camera animates only
     * when the map exists, and isFenceInitialized makes later showSaving calls move the camera.
     */
    override fun showFence(fenceName: String, coordinates: LatLng, radius: Double, canEditFenceName: Boolean, canDelete: Boolean) {

        showFenceOnMap(coordinates.latitude, radius)

        setFenceName(fenceName, canEditFenceName)

        setCurrentLocationVisible(canDelete)

        val meters = MapRadiusUtils.toMeters(isMetric(), radius)

        if (zoomLevel == 0f) {

            zoomLevel = MapRadiusUtils.zoomForRadius(coordinates.latitude, meters)
        }

        val map = googleMap

        if (map != null) {

            map.animateCamera(

                CameraUpdates.newLatLngZoom(

                    LatLng(

                        coordinates.latitude,

                        coordinates.longitude
                    ),

                    zoomLevel
                )
            )

            // Resizes again with the final zoomLevel, which may still have been 0 when
            // showFenceOnMap ran above.
            updateCircleSize(MapRadiusUtils.radiusToPixels(coordinates.latitude, meters, zoomLevel))
        }

        registerCameraListeners()

        isFenceInitialized = true
    }

    /**
     * The computed zoom stays local and zoomLevel is unchanged; the circle is not resized here.
     */
    override fun showCircle(centerLatitude: Double, centerLongitude: Double, radius: Double) {

        val latLng = LatLng(centerLatitude, centerLongitude)

        lastLatLng = latLng

        val meters = MapRadiusUtils.toMeters(isMetric(), radius)

        val zoom = MapRadiusUtils.zoomForRadius(centerLatitude, meters)

        googleMap?.animateCamera(CameraUpdates.newLatLngZoom(latLng, zoom))
    }

    /**
     * Idle events push the camera target to the presenter; move events resize the circle only when
     * zoom changed, for example from 15 to 16, and store the new zoom.
     */
    private fun registerCameraListeners() {

        googleMap?.let {

            it.setOnCameraIdleListener {

                val cameraPosition = it.cameraPosition

                updateCenterFromCamera(cameraPosition)
            }

            it.setOnCameraMoveListener {

                val cameraPosition = it.cameraPosition

                if (cameraPosition.zoom != zoomLevel) {

                    zoomLevel = cameraPosition.zoom

                    val currentLatLng = cameraPosition.target

                    val circleRadius = MapRadiusUtils.radiusToPixels(currentLatLng.latitude, presenter.getRadius(), zoomLevel)

                    updateCircleSize(circleRadius)
                }
            }
        }
    }

    private fun updateCenterFromCamera(cameraPosition: CameraPosition) {

        val latLng = cameraPosition.target

        lastLatLng = latLng

        presenter.setLocation(latLng.latitude, latLng.longitude)
    }

    /**
     * Returns early without a binding; without a context the text set is null.
     */
    fun updateRadiusText(radius: Double) {

        val binding = binding ?: return

        val text =

            context?.let {

                MapRadiusUtils.getRadiusDescription(radius, isMetric(), it)
            }

        binding.radiusText.setText(text)

        if (binding.radiusText.isFocused) {

            binding.radiusText.apply {

                // Puts the cursor before the first space, or at the end; for text like "150 m" the
                // space is at index 3, so the cursor lands after the digits.
                setSelection((0 until this.text.length).firstOrNull { this.text[it] == ' ' } ?: this.text.length)
            }
        }
    }

    /**
     * Pixel radius times 1.6 times density, truncated by toInt: 100 at density 2.0 gives 320 for
     * both width and height.
     */
    private fun updateCircleSize(circleRadius: Int) {

        context?.let {

            val radius = circleRadius * 1.6 * it.resources.displayMetrics.density

            binding?.fenceCircle?.let {

                // Changing visibility requests a new layout, so the edited width and height take
                // effect.
                it.visibility = View.GONE

                it.layoutParams.width = radius.toInt()

                it.layoutParams.height = radius.toInt()

                it.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {

        super.onResume()

        mapView?.onResume()

        // Runs on each resume, so a permission changed in system settings reaches the presenter.
        presenter.updateLocationPermission(hasLocationPermission())
    }

    override fun setRadiusButtonsEnabled(enableDecreaseButton: Boolean, enableIncreaseButton: Boolean) {

        binding?.decreaseRadiusButton?.isEnabled = enableDecreaseButton

        binding?.increaseRadiusButton?.isEnabled = enableIncreaseButton
    }

    override fun showFenceList() {

        // The result is handled by permissionRequester; the address query is cleared without
        // waiting for it.
        permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION)

        clearAddressQuery()
    }

    fun setFenceName(fenceName: String, enable: Boolean) {

        binding?.fenceNameBet?.setText(fenceName)

        binding?.fenceNameTil?.isEnabled = enable
    }

    /**
     * The binding must exist here, because onViewCreated only wires views through binding?.let.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        binding = AddEditPlaceBinding.inflate(inflater, container, false)

        mapStyleId = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getViewContext())

        return binding?.root
    }

    /**
     * MapView needs every lifecycle callback forwarded, hence the calls in onStart, onResume,
     * onPause, onStop, onDestroy and onLowMemory.
     */
    override fun onDestroy() {

        super.onDestroy()

        mapView?.onDestroy()
    }

    /**
     * Clicking the toolbar cancel button calls presenter.onFenceNameChanged; onViewDestroyed
     * removes this listener.
     */
    override fun showDeleteButton() {

        showToolBarCancelButtonWithTitle(true)

        activityHost.getToolBarCancelButton()?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE

        activityHost.getToolBarCancelButton()?.setOnClickListener { presenter.onFenceNameChanged() }
    }

    override fun onStart() {

        super.onStart()

        mapView?.onStart()
    }

    /**
     * Dragging the drawer ends text entry.
     */
    override fun onDrawerStateChanged(newState: Int) {

        super.onDrawerStateChanged(newState)

        if (newState == DrawerLayout.STATE_DRAGGING) {

            hideKeyboard()

            activity?.currentFocus?.clearFocus()
        }
    }

    /**
     * Cancels the pending timeout, pushes the fix to the presenter, computes zoom if still 0, and
     * moves the camera with newLatLng, which keeps the map's current zoom.
     */
    override fun onLocationChanged(location: Location) {

        val handler = MainThreadHandler2()

        handler.removeCallbacks2(locateTimeoutRunnable)

        val latLng = LatLng(location.latitude, location.longitude)

        presenter?.setLocation(location.latitude, location.longitude)

        if (zoomLevel == 0f) {

            zoomLevel = MapRadiusUtils.zoomForRadius(location.latitude, presenter.getRadius())
        }

        moveCameraTo(latLng)

        lastLatLng = latLng

        presenter.onDiscardChanges()
    }

    override fun onLowMemory() {

        super.onLowMemory()

        mapView?.onLowMemory()
    }

    override fun onPause() {

        super.onPause()

        mapView?.onPause()
    }

    /**
     * The provider callbacks are empty overrides, since provider changes do not affect this
     * screen.
     */
    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    @AnalyticsApi
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun usesAndroidPermissionDelegate(): Boolean = true

    override fun isTransitionEnabled(): Boolean {

        return true
    }

    /**
     * With arguments the presenter gets a GeoFenceItem whose missing keys default to id -1, empty
     * name, 0.0 coordinates and radius 0, plus two flags defaulting to false; without arguments
     * only the application is passed.
     */
    override fun createPresenter(): AddEditFencePresenter {

        arguments?.let { args ->

            return AddEditFencePresenterImpl(

                getAlarmApplication(),

                GeoFenceItem().apply {

                    fenceId = args.getLong("FENCE_ID", -1L)

                    fenceName = args.getString("FENCE_NAME", "")

                    centerLatitude = args.getDouble("FENCE_LATITUDE", 0.0)

                    centerLongitude = args.getDouble("FENCE_LONGITUDE", 0.0)

                    insideRadiusMeters = args.getInt("FENCE_RADIUS", 0)
                },

                args.getBoolean("FENCE_IS_HOME", false),

                args.getBoolean("FENCE_IS_USED", false)
            )
        }

        return AddEditFencePresenterImpl(getAlarmApplication())
    }

    /**
     * Does nothing when either coordinate is null. The move listener is dropped during the
     * animation, and the next idle event registers both camera listeners again.
     */
    override fun showInsideFence(centerLatitude: Double?, centerLongitude: Double?, insideRadiusMeters: Double) {

        if (centerLatitude != null && centerLongitude != null) {

            googleMap?.setOnCameraMoveListener(null)

            googleMap?.setOnCameraIdleListener {

                registerCameraListeners()
            }

            googleMap?.animateCamera(

                CameraUpdates.newLatLngZoom(

                    LatLng(centerLatitude, centerLongitude),

                    zoomLevel
                )
            )

            // Sized at zoomLevel, the zoom the animation targets, so the circle matches the
            // destination at once.
            val distance = MapRadiusUtils.radiusToPixels(centerLatitude, insideRadiusMeters, zoomLevel)

            updateCircleSize(distance)

            if (!isFenceInitialized) {

                isFenceInitialized = true

                showProgressBar()
            }
        }
    }

    override fun showFenceNameField() {
        clearAddressQuery()
    }

    private fun clearAddressQuery() {

        binding?.addressSearchView?.setQuery("", false)
    }

    /**
     * The save item appears only when the GeoFenceViewCheck passes; its click sends the query and
     * radius text to searchAddress.
     */
    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {

        if (checkPermission(GeoFenceViewCheck())) {

            addDefaultMenuItem(menu, 1, StringResources.save).actionView?.setOnClickListener {

                presenter?.searchAddress(

                    binding?.addressSearchView?.query.toString(),

                    binding?.radiusText?.text.toString()
                )
            }
        }
    }

    fun isFocusable(): Boolean {

        return false
    }

    /**
     * Unlike the other paths, always overwrites zoomLevel with the zoom for this radius.
     */
    override fun showOutsideFence(centerLatitude: Double, centerLongitude: Double, radiusMeters: Double) {

        hideKeyboard()

        zoomLevel = MapRadiusUtils.zoomForRadius(centerLatitude, radiusMeters)

        val map = googleMap

        if (map != null) {

            map.animateCamera(

                CameraUpdates.newLatLngZoom(

                    LatLng(centerLatitude, centerLongitude),

                    zoomLevel
                )
            )

            updateCircleSize(MapRadiusUtils.radiusToPixels(centerLatitude, radiusMeters, zoomLevel))
        }
    }

    /**
     * In add mode, a non-null new name is handed to restoreState under "ADDED_FENCE_NAME" before
     * the fragment finishes.
     */
    override fun goBackToPlaces(newFenceName: String?) {

        hideKeyboard()

        if (!presenter.isRadiusValid() && newFenceName != null) {

            restoreState(Bundle().apply {

                putString("ADDED_FENCE_NAME", newFenceName)
            })
        }

        finishFragment()
    }

    override fun isTitleVisible(): Boolean {

        return true
    }

    /**
     * Attached to radiusText: it keeps the number part to at most one non-digit and reports every
     * change to presenter.setRadius.
     */
    private class FenceNameTextWatcher(

        private val binding: AddEditPlaceBinding,

        private val fragment: AddEditFenceFragment

    ) : TextWatcher {

        // When the number part holds more than one non-digit, the character just typed is dropped again
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            s?.let {

                // Typing "." after "1.5" gives "1.5." with start 3; the part before the space has
                // non-digits "..", so index 3 is removed, leaving "1.5".
                val digits = it.split(" ")[0]

                val alphaText = StringBuilder().apply {

                    digits.forEach { if (!it.isDigit()) append(it) }
                }.toString()

                if (alphaText.length > 1) {

                    val withSpace = it.replaceRange(start, start + 1, "")

                    // setText runs this watcher again with the corrected text, and
                    // afterTextChanged reports it.
                    binding.radiusText.setText(withSpace)

                    binding.radiusText.apply {

                        setSelection((0 until this.text.length).firstOrNull { this.text[it] == ' ' } ?: this.text.length)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

            // A null Editable reaches setRadius as the text "null".
            fragment.presenter.setRadius(s.toString())
        }
    }

    override fun onStop() {

        super.onStop()

        mapView?.onStop()
    }

    /**
     * Initializes the lateinit location fields first, since every later location call depends on
     * them.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        locationManager = getAlarmActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Cancels updates for this fragment, the listener registered in requestSingleLocation.
        locateTimeoutRunnable = Runnable { locationManager.removeUpdates(this) }

        provider = locationManager.getBestLocationProvider()

        // Without saved state zoom starts at 0, which makes the first fence or fix compute it.
        zoomLevel = savedInstanceState?.getFloat(LAST_ZOOM_LEVEL, 0f) ?: 0f

        keepZoomLevel = savedInstanceState?.getBoolean(KEEP_ZOOM_LEVEL, true) ?: true

        binding?.let { binding ->

            binding.progressBarContainer.visibility = View.VISIBLE

            // Focusing the info container hides the keyboard.
            binding.containerInfo.setOnFocusChangeListener { _, hasFocus ->

                if (hasFocus) {

                    hideKeyboard()
                }
            }

            // Submitting forwards a non-null query to onAddressSelected; returning false keeps
            // SearchView's own submit handling.
            binding.addressSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(newText: String?): Boolean {

                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {

                    if (query != null) {

                        presenter.onAddressSelected(query)
                    }

                    return false
                }
            })

            val mapView = binding.mapView

            mapView.onCreate(savedInstanceState)

            isMapReady = DeviceInfo.isConnectionResultOk(mapStyleId)

            if (isMapReady) {

                // Waits until the map view is laid out with a width, then sets the map up, removes
                // itself so it runs once, and resumes the map view.
                mapView.viewTreeObserver?.addOnGlobalLayoutListener(

                    object : ViewTreeObserver.OnGlobalLayoutListener {

                        override fun onGlobalLayout() {

                            if (mapView.width > 0) {

                                setupMapWhenReady()

                                mapView.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                                mapView.onResume()
                            }
                        }
                    }
                )
            }

            this.mapView = mapView

            // The decrease button calls onSearchCleared and the increase button onCancelClicked.
            binding.decreaseRadiusButton.setOnClickListener {

                presenter.onSearchCleared()
            }

            binding.increaseRadiusButton.setOnClickListener {

                presenter.onCancelClicked()
            }

            // Returning false lets the touch go on to focus the field.
            binding.radiusText.setOnTouchListener { _, event ->

                if (event.action == MotionEvent.ACTION_DOWN) {

                    presenter.onSearchSubmitted()
                }

                false
            }

            // Done is consumed; other editor actions fall through to default handling.
            binding.radiusText.setOnEditorActionListener { textView, actionId, _ ->

                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    presenter.onRadiusChanged(binding.radiusText.text.toString())

                    true

                } else {

                    false
                }
            }

            // Losing focus also commits the radius, so both Done and leaving the field send
            // onRadiusChanged.
            binding.radiusText.setOnFocusChangeListener { view, isFocused ->

                if (!isFocused) {

                    presenter.onRadiusChanged(binding.radiusText.text.toString())
                }
            }

            binding.radiusText.addTextChangedListener(FenceNameTextWatcher(binding, this))

            binding.fenceNameBet.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(text: Editable?) {

                    presenter?.setPlaceName(text.toString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })

            // Reports the current permission state to the presenter on each click.
            binding.currentLocation.setOnClickListener { presenter.onLocationPermissionResult(hasLocationPermission()) }

            // Above font scale 1.2 the radius controls are stacked vertically.
            if (resources.configuration.fontScale > 1.2f) {

                this.binding?.adjustRadiusContainer?.setOrientation(LinearLayout.VERTICAL)
            }
        }
    }

    /**
     * The argument keys written here must match those read in createPresenter.
     */
    companion object Factory {

        fun newInstance(geoFenceItem: GeoFenceItem, isUsed: Boolean = false): AddEditFenceFragment {

            return AddEditFenceFragment().apply {

                arguments = Bundle().apply {

                    putLong("FENCE_ID", geoFenceItem.fenceId)

                    putString("FENCE_NAME", geoFenceItem.fenceName)

                    putDouble("FENCE_LATITUDE", geoFenceItem.centerLatitude)

                    putDouble("FENCE_LONGITUDE", geoFenceItem.centerLongitude)

                    putInt("FENCE_RADIUS", geoFenceItem.insideRadiusMeters)

                    putBoolean("FENCE_IS_USED", isUsed)

                    putBoolean("FENCE_IS_HOME", geoFenceItem.isEntryFence)
                }
            }
        }

        /**
         * Only coordinates are set, so createPresenter uses its defaults for id, name, radius and
         * both flags.
         */
        fun newInstanceAtLocation(defaultLatitude: Double, defaultLongitude: Double): AddEditFenceFragment {

            return AddEditFenceFragment().apply {

                arguments = Bundle().apply {

                    putDouble("FENCE_LATITUDE", defaultLatitude)

                    putDouble("FENCE_LONGITUDE", defaultLongitude)
                }
            }
        }

        /**
         * Keys for the zoom state saved in onSaveInstanceState and read in onViewCreated.
         */
        private const val KEEP_ZOOM_LEVEL = "KEEP_ZOOM_LEVEL"

        private const val LAST_ZOOM_LEVEL = "LAST_ZOOM_LEVEL"
    }
}
