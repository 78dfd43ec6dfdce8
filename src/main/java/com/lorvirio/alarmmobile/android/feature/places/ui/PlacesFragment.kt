/*
 * Shows the user's geofences ("places") on a map and in a sliding list, and lets the user simulate
 * crossing one. The presenter decides what to show and calls back into the view methods here, such
 * as showFences, showPlaceOnMap and showRadiusAround, while mockingHandler (a PlacesPresenter2)
 * draws and times the simulated location. The view binding is created in onCreateView, the list
 * adapter and mock handler in onViewCreated, and the map and FenceDrawer once onMapReady(map)
 * fires. presenter.onMapReady() is called only after that, so presenter callbacks find the drawer
 * ready. binding, googleMap and mapView are cleared in onDestroyView, and most view updates are
 * skipped while binding is null.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.ColorFilter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.ConfirmHomeFenceFragment
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragment
import com.lorvirio.alarmmobile.android.feature.mockgps.ui.MockGpsSettingsFragment
import com.lorvirio.alarmmobile.android.feature.places.presenter.PlacesPresenter
import com.lorvirio.alarmmobile.android.feature.places.presenter.PlacesPresenterImpl
import com.lorvirio.alarmmobile.android.view.AlarmMapView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.google.android.gms.maps.model.LatLng
import app.ui.binding2.PlacesFragmentBinding
import app.util4.DeviceStateChecker
import dialogs.DialogFactory
import geofence2.FenceAdapter
import geofence2.FenceColorClickListener
import geofence2.FenceMockCrossingListener
import app.geofence.GeoFenceItem
import location.MapRadiusUtils
import app.geo.NordeVioFeature
import icons.IconResources
import app.intent.getLocationSettingsIntent
import app.pridaro.FenceDrawer
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.GoogleMap as MapController
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.model.Marker as MapMarker
import app.mock.location.MockLocation
import placesdata.PlacesNavigator
import location.NordeVioDialogInfo
import app.ambient.utils.PermissionHelper
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.permission.MultiplePermissionsRequester
import app.ui.permission.SinglePermissionRequester
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ambient.data3.ResponseRouter
import app.ambient.data3.ResponseRouterImpl
import app.ambient.data2.SessionManager2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the presenter's view, as the adapter's colour-click and mock-crossing listener, and as
 * the map-ready callback, so the same instance is handed to FenceAdapter and to getMapAsync.
 */
class PlacesFragment : AlarmMvpFragment<PlacesNavigator, PlacesView, PlacesPresenter>(), PlacesView,
        FenceColorClickListener, MapReadyCallback, FenceMockCrossingListener {

    /**
     * The add item created in inflateMenu. It is null until the menu is built, so showEmptyState
     * and showPlacesList only change its visibility once it exists.
     */
    private var placesMenuItem: MenuItem? = null
    /**
     * Set from SystemGroupStoreDelegate in onViewCreated. It is passed to FenceAdapter and to
     * MapRadiusUtils.formatRadiusLabel so the list and the selected-place panel label radii the
     * same way.
     */
    private var distanceUnits = false
    private var mapView: AlarmMapView? = null
    private var binding: PlacesFragmentBinding? = null
    /**
     * Created in onViewCreated. Presenter callbacks that touch it must not arrive before then.
     */
    private lateinit var placesAdapter: FenceAdapter
    /**
     * Drawer position to restore. It is read from saved state in onCreateView and applied through
     * setBinding whenever the enabled layout is shown.
     */
    private lateinit var placesDrawerState: ExpandablePlacesListView.ViewState
    /**
     * Built in onMapReady(map), so showFences can draw only after the map is ready.
     */
    private lateinit var fencesDrawingHelper: FenceDrawer
    /**
     * Mock-crossing helper. It is initialised only when presenter.hasFences() is true in
     * onViewCreated, so code that reaches it outside a hasFences() check depends on that branch
     * having run.
     */
    private lateinit var mockingHandler: PlacesPresenter2
    /**
     * Kept so initMap can reuse a map that is already loaded, and nulled in onDestroyView so later
     * setMockLocation calls do nothing.
     */
    private var googleMap: MapController? = null

    /**
     * Launchers are registered as fields, during fragment construction, because activity-result
     * registration must happen before the fragment is created. The settings result itself is
     * ignored, and the presenter is simply told the view resumed.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSettingsResult(it)
    }

    /**
     * Receives a map of permission name to granted flag, which onPermissionsResult converts for
     * PermissionHelper.
     */
    private val permissionLauncher = MultiplePermissionsRequester(this) {
        onPermissionsResult(this, it)
    }

    /**
     * Requests the single background-location permission. The granted flag is ignored and
     * permissions are rechecked instead.
     */
    private val backgroundPermissionLauncher = SinglePermissionRequester(this) {
        onLocationPermissionChanged(this, it)
    }

    /**
     * Built on first use with the pattern HH:mm:ss in the default locale. A mock started at
     * 14:05:09 is shown as "14:05:09" in the summary texts.
     */
    private val timeFormat: SimpleDateFormat by lazy { createTimeFormat() }

    companion object {
        /**
         * Bundle keys for the drawer state and for a running mock. They are written in
         * onSaveInstanceState and read back in onViewCreated, so each pair must stay in step.
         */
        private const val PLACES_LIST_DRAWER_STATE = "PLACES_LIST_DRAWER_STATE"
        private const val MOCK_RUNNING_KEY = "MOCK_RUNNING_KEY"
        private const val MOCK_FENCE_ID_KEY = "MOCK_FENCE_ID_KEY"
        private const val MOCK_EXIT_TRANSITION_KEY = "MOCK_EXIT_TRANSITION_KEY"
        private const val MOCK_FENCE_CROSSED_KEY = "MOCK_FENCE_CROSSED_KEY"
        private const val MOCK_LAST_MOCKED_LOCATION_LAN_KEY = "MOCK_LAST_MOCKED_LOCATION_LAN_KEY"
        private const val MOCK_LAST_MOCKED_LOCATION_LON_KEY = "MOCK_LAST_MOCKED_LOCATION_LON_KEY"
        private const val MOCK_START_TIME_KEY = "MOCK_START_TIME_KEY"

        /**
         * Request codes tag dialog results so onActivityResult can route them. Any other code goes
         * to PermissionHelper.
         */
        private const val MOCK_DIRECTION_REQUEST_CODE = 1995
        private const val NOTIFICATION_TYPE_REQUEST_CODE = 1005
        private const val BUNDLE_GEO_FENCE = "GEO_FENCE"
        private const val BUNDLE_EXTRA_ARGS = "extra_args"
        private const val EXTRA_TURN_ON = "EXTRA_TURN_ON"

        /**
         * Dialog result codes as this fragment compares them. 0 is the positive button and 1 the
         * negative button.
         */
        private const val OK_BUTTON_CLICKED = 0
        private const val CANCEL_BUTTON_CLICKED = 1
    }

    override fun createPresenter(): PlacesPresenterImpl {
        return PlacesPresenterImpl(
                alarmApplication,
                SystemGroupStoreDelegate(),
                SessionManager2()
        )
    }

    override fun getTitleId() = StringResources.menu_places

    override fun isTransitionEnabled() = true

    override fun isRefreshable() = true
    override fun usesAndroidPermissionDelegate() = true

    override fun getLocationSource(): ResponseRouter = ResponseRouterImpl

    /**
     * The layout puts the places panel beside the map in landscape and below it in portrait.
     * showRadiusAround and showPlaceOnMap branch on this.
     */
    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Used with landscape to decide whether the side panel, and so the map padding, is on the
     * right or the left.
     */
    private fun isRtl() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing bundle, a missing key, or a value of another type all fall back to
        // HALFWAY_EXPANDED. The state is null, for example, when binding was already gone at save
        // time.
        placesDrawerState = savedInstanceState?.let {
            it.getSerializable(PLACES_LIST_DRAWER_STATE) as? ExpandablePlacesListView.ViewState
        } ?: ExpandablePlacesListView.ViewState.HALFWAY_EXPANDED
        binding = PlacesFragmentBinding.inflate(inflater, container, false)
        mapView = binding?.fencesMap
        // Map loading starts here, before onViewCreated. onMapReady may therefore run only after
        // the adapter and mock handler exist if the callback arrives later.
        initMap()
        // The spinners stay until the first showRadiusAround registers a map-loaded callback that
        // hides them.
        showMapLoading(true)
        return binding?.root
    }

    private fun showMapLoading(show: Boolean) {
        binding?.mapLoadingProgress?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.mapLoadedProgress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the main progress bar and, as its opposite, the location-disabled group. Loading true
     * hides that group, and false shows it.
     */
    override fun setLoading(show: Boolean) {
        binding?.run {
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
            nordeVioDisabledGroup.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    override fun getSearchText(): String {
        return ResponseRouterImpl.getStatus().getGeofencePassword()
    }

    /**
     * The drawer state is saved even when binding is null, as a null value that onCreateView then
     * replaces with the default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(PLACES_LIST_DRAWER_STATE, binding?.nordeVioEnabledLayout?.state)
        // Mock details are saved only when a mock handler can exist and a mock is running.
        // Otherwise only MOCK_RUNNING_KEY=false is written, and onViewCreated restores nothing.
        if (presenter.hasFences()) {
            val isMockRunning = presenter.isLocationMocked()
            outState.putBoolean(MOCK_RUNNING_KEY, isMockRunning)
            if (isMockRunning) {
                val location = presenter.getLastKnownLocation()
                outState.putLong(MOCK_FENCE_ID_KEY, presenter.getFenceId())
                outState.putBoolean(MOCK_EXIT_TRANSITION_KEY, presenter.isExitTransition())
                outState.putBoolean(MOCK_FENCE_CROSSED_KEY, presenter.isMockingEnabled())
                // Latitude is stored under the key spelled LAN, and onViewCreated reads the same
                // key back.
                outState.putDouble(MOCK_LAST_MOCKED_LOCATION_LAN_KEY, location.latitude)
                outState.putDouble(MOCK_LAST_MOCKED_LOCATION_LON_KEY, location.longitude)
                // Stored as a Serializable. onViewCreated reads it back with a cast to Date and
                // ignores anything else.
                outState.putSerializable(MOCK_START_TIME_KEY, mockingHandler.startTime)
            }
        }
        // MapView keeps its own camera and state in the same bundle. The map lifecycle calls below
        // are forwarded for the same reason.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    /**
     * Reuses a map already held by this instance. Otherwise it asks the MapView, which later calls
     * onMapReady(map) on this fragment.
     */
    private fun initMap() {
        val map = googleMap
        if (map != null) {
            onMapReady(map)
        } else {
            mapView?.getMapAsync(this)
        }
    }

    /**
     * Permissions are rechecked on every resume because the user may have changed them in system
     * settings meanwhile.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        context?.let {
            PermissionHelper.onPermissionCheck(it, presenter)
        }
        // When mocking is available, the map overlays are cleared and the mock delay reloaded on
        // each return to the screen.
        if (presenter.hasFences()) {
            presenter.clearMap()
            mockingHandler.reloadMockDelay()
        }
    }

    /**
     * Switches the enabled panel to its plain-text form, with placesText shown and the place
     * options and mock view hidden, and then updates the adapter's header.
     */
    override fun showLocationServicesDisabledState(showLocationServicesDisabledInfo: Boolean, mockMode: Boolean) {
        binding?.run {
            val constraintSet = ConstraintSet()
            // beginDelayedTransition must run before applyTo so the framework captures the old
            // layout and animates to the new one.
            TransitionManager.beginDelayedTransition(nordeVioEnabledLayout)
            constraintSet.clone(nordeVioEnabledLayout)
            constraintSet.setVisibility(placesText.id, View.VISIBLE)
            constraintSet.setVisibility(placeOptions.root.id, View.GONE)
            constraintSet.setVisibility(mockLocationView.id, View.GONE)
            constraintSet.applyTo(nordeVioEnabledLayout)
            // Re-applying the binding restores the saved drawer position after the constraint
            // change.
            nordeVioEnabledLayout.setBinding(this, placesDrawerState)

            placesAdapter.updateMockHeader(showLocationServicesDisabledInfo, mockMode)

            if (showLocationServicesDisabledInfo) {
                // Posting delays the scroll to a later pass of the main thread, after the header
                // change has reached the RecyclerView, so position 0 shows the new header.
                placesRecycler.post { scrollListToTopFromLL(this) }
            }
        }
    }

    private fun scrollListToTopFromLL(b: PlacesFragmentBinding) {
        b.placesRecycler.scrollToPosition(0)
    }

    override fun showEmptyState() {
        binding?.run {
            mockLocationView.visibility = View.GONE
            nordeVioDisabledGroup.visibility = View.GONE
            nordeVioEnabledLayout.setBinding(this, placesDrawerState)
            nordeVioEnabledLayout.visibility = View.VISIBLE
            placesText.visibility = View.VISIBLE
        }
        placesMenuItem?.isVisible = true
    }

    /**
     * Updates only the list header, with no layout transition. In mock mode the mock button is
     * shown exactly when the location-services warning is not.
     */
    override fun showLocationServicesDisabledDialog(showLocationServicesDisabledInfo: Boolean, mockMode: Boolean) {
        binding?.run {
            placesAdapter.updateMockHeader(showLocationServicesDisabledInfo, mockMode)
            if (showLocationServicesDisabledInfo) {
                placesRecycler.post { scrollListToTopFromPi(this) }
            }
            if (mockMode) {
                placesAdapter.setShowMockButton(!showLocationServicesDisabledInfo)
            }
        }
    }

    private fun scrollListToTopFromPi(b: PlacesFragmentBinding) {
        b.placesRecycler.scrollToPosition(0)
    }

    /**
     * Shows the location-disabled group, hides the places list, and hides the add menu item.
     */
    override fun showPlacesList() {
        binding?.let {
            it.nordeVioDisabledGroup.visibility = View.VISIBLE
            it.placesList.visibility = View.GONE
        }
        placesMenuItem?.isVisible = false
    }

    /**
     * Fills the selected-place panel and, when asked, zooms to the fence. It also makes the drawer
     * non-expandable while the panel is shown.
     */
    override fun showPlaceOnMap(isCommercial: Boolean, geoFence: GeoFenceItem, colorFilter: ColorFilter, zoomOnMarker: Boolean) {
        binding?.run {
            if (zoomOnMarker) {
                // In landscape the panel does not cover the map's lower part, so the zoom happens
                // at once. In portrait the drawer is first set halfway and the zoom runs from its
                // callback.
                if (isLandscape()) {
                    showRadiusAround(LatLng(geoFence.centerLatitude, geoFence.centerLongitude), geoFence.insideRadiusMeters)
                } else {
                    nordeVioEnabledLayout.setHalfwayExpanded {
                        onFenceZoomRequest(this@PlacesFragment, geoFence)
                    }
                }
            }

            val constraintSet = ConstraintSet()
            TransitionManager.beginDelayedTransition(nordeVioEnabledLayout)
            constraintSet.clone(nordeVioEnabledLayout)
            constraintSet.setVisibility(placesText.id, View.GONE)
            constraintSet.setVisibility(placeOptions.root.id, View.VISIBLE)
            constraintSet.applyTo(nordeVioEnabledLayout)

            nordeVioEnabledLayout.setExpandable(false)

            val dataBind = placeOptions
            val iconId: Int
            // Icon choice: an entry fence on a commercial account gets the commercial icon, any
            // other entry fence the home icon, and a non-entry fence the plain location icon.
            iconId = if (geoFence.isEntryFence && isCommercial) {
                DrawableResources.icn_scenes_commercial_open
            } else if (geoFence.isEntryFence) {
                DrawableResources.icn_thermostat_home
            } else {
                DrawableResources.icn_location
            }

            dataBind.placeIcon.setImageResource(iconId)
            dataBind.placeIcon.setColorFilter(colorFilter)
            dataBind.placeName.text = geoFence.fenceName
            // The label is null, so the text is cleared, when the fragment has no context.
            dataBind.placeRadius.text = context?.let {
                MapRadiusUtils.formatRadiusLabel(geoFence.insideRadiusMeters.toDouble(), distanceUnits, it)
            }
            dataBind.btnEditPlace.setOnClickListener {
                onFenceEditClick(this@PlacesFragment, geoFence, it)
            }
            dataBind.btnCancel.setOnClickListener {
                // The cancel button forwards to presenter.onSearchClicked. The fence itself is not
                // passed.
                onFenceRemoveClick(this@PlacesFragment, it)
            }
        }
    }

    override fun requestPermissions() {
        permissionLauncher.request(PermissionHelper.getRequiredPermissions())
    }

    /**
     * Stores the given value in the shared status object. getSearchText reads the same field back.
     */
    override fun showPasswordPrompt(password: String) {
        ResponseRouterImpl.getStatus().setGeofencePassword(password)
    }

    override fun setShowAllFences(showAllFences: Boolean) {
        showFragment(MockGpsSettingsFragment(), true)
    }

    override fun showPermissionDialog() {
        showDialog(PermissionHelper.createPermissionDialog(this, viewContext, canPromptUser()))
    }

    /**
     * Opens the developer settings screen when developer options are on, and the general settings
     * screen otherwise.
     */
    override fun onLocationUpdateStarted() {
        // getInt returns the default of 0 when the setting is absent. Only a nonzero stored value
        // opens developer settings; a stored 0 or an absent setting falls back to general
        // settings.
        startActivity(if (Settings.Secure.getInt(
                        viewContext.contentResolver,
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                        0
                ) != 0) {
            Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
        } else {
            Intent(Settings.ACTION_SETTINGS)
        })
    }

    /**
     * Order matters here. The map is stored and attached to the mock handler first, the drawer
     * built next, and the presenter notified last, so its callbacks can draw fences.
     */
    override fun onMapReady(map: MapController) {
        this.googleMap = map
        if (presenter.hasFences()) {
            mockingHandler.attachMap(map)
        }
        fencesDrawingHelper = FenceDrawer(viewContext, map)
        // The camera-idle hook calls refreshPresenterOnMapIdle, whose body is empty, so camera
        // moves currently trigger nothing.
        googleMap?.setOnCameraIdleListener {
            refreshPresenterOnMapIdle()
        }
        presenter.onMapReady()
    }

    private fun refreshPresenterOnMapIdle() {
    }

    /**
     * Updates the list and redraws every fence on the map from the same items, keeping both views
     * in step.
     */
    override fun showFences(isCommercial: Boolean, items: ArrayList<GeoFenceItem>, showMockButton: Boolean) {
        placesAdapter.updateFences(isCommercial, items, showMockButton)
        fencesDrawingHelper.drawFences(items, isCommercial)
        // Returning true consumes the click, so the map does not run its own marker behaviour and
        // the presenter alone handles it.
        googleMap?.setOnMarkerClickListener { marker ->
            onMarkerClick(this, marker)
            true
        }
        // When no mock is running, any leftover mock marker is removed after the redraw.
        if (presenter.hasFences() && !presenter.isLocationMocked()) {
            mockingHandler.removeMarker()
        }
    }

    override fun setMockMode(mockMode: Boolean) {
        mockingHandler.setMockMode(mockMode)
    }

    /**
     * A null fence is ignored. Otherwise a dialog asks whether to simulate leaving (positive) or
     * entering (negative) the fence.
     */
    override fun onMockCrossing(geoFenceItem: GeoFenceItem?) {
        geoFenceItem ?: return
        val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, MOCK_DIRECTION_REQUEST_CODE)
                .setTitleResourceId(StringResources.fence_crossing_direction)
                .setPositiveButtonResourceId(StringResources.mock_exit)
                .setNegativeButtonResourceId(StringResources.mock_entrance)
        // Carries the fence id into the dialog. onActivityResult reads it back under
        // BUNDLE_GEO_FENCE inside the BUNDLE_EXTRA_ARGS extra.
        val bundle = Bundle().also {
            it.putLong(BUNDLE_GEO_FENCE, geoFenceItem.fenceId)
        }
        showDialog(dialog
                .setArguments(bundle)
                .setCancelable(true)
                .build()
        )
    }

    override fun refreshPlaces() {
        showFragment(LocationFragment.newInstance(), true)
    }

    override fun openAppSettings() {
        context?.let { startActivity(PermissionHelper.createAppSettingsIntent(it)) }
    }

    /**
     * computeEnclosingCircle yields a centre and radius covering all given points, and the camera
     * is then fitted to that circle.
     */
    override fun showDistances(items: List<Pair<LatLng, Double>>) {
        MapRadiusUtils.computeEnclosingCircle(items).also {
            showRadiusAround(it.first, it.second)
        }
    }

    override fun onPermissionsGranted() {
        settingsLauncher.launch(getLocationSettingsIntent(viewContext))
    }

    override fun showPreciseLocationDialog() {
        context?.let { showDialog(PermissionHelper.createPermissionDialog(this, it, true)) }
    }

    override fun onPermissionsDenied() {
        context?.let { showDialog(PermissionHelper.createPermissionDialog(this, it, false)) }
    }

    override fun showAddFenceButton() {
        showMessageResource(StringResources.location_start_tracking_successful)
    }

    /**
     * Null fences from the adapter are ignored. Otherwise the presenter shows that fence with the
     * tapped colour.
     */
    override fun onFenceColorClick(geoFenceItem: GeoFenceItem?, colorFilter: ColorFilter) {
        geoFenceItem?.let { presenter.showFence(it, colorFilter) }
    }

    /**
     * True only when the permission helper records no earlier request, which decides the kind of
     * dialog showPermissionDialog builds.
     */
    override fun canPromptUser(): Boolean {
        return !PermissionHelper.hasRequestedPermissionBefore(alarmActivity)
    }

    override fun showGeoFence(geoFence: GeoFenceItem, isUsed: Boolean) {
        showFragment(AddEditFenceFragment.newInstance(geoFence, isUsed), true)
    }

    override fun showHomeFence(homeFenceLatitude: Double, homeFenceLongitude: Double) {
        showFragment(AddEditFenceFragment.newInstanceAtLocation(homeFenceLatitude, homeFenceLongitude), true)
    }

    override fun showPlaceDetails(isCommercial: Boolean, geoFenceId: Long, geoFenceLatitude: Double,
            geoFenceLongitude: Double, streetAddress: String?) {
        showFragment(ConfirmHomeFenceFragment.newInstance(isCommercial, geoFenceId, geoFenceLatitude, geoFenceLongitude,
                streetAddress), true)
    }

    fun forceLogout() {
        alarmApplication.clearSession()
    }

    /**
     * Fits the camera to a circle while leaving the part of the map under the places panel out of
     * view.
     */
    override fun showRadiusAround(location: LatLng, radius: Int) {
        var bottomPadding = 0
        val topPadding = 0
        var leftPadding = 0
        var rightPadding = 0

        // The places panel covers the map at the side in landscape and at the bottom in portrait
        val isLandscape = isLandscape()
        // Landscape RTL pads the right by the guideline's measured width, landscape LTR pads the
        // left, and portrait pads the bottom by its measured height. For example, portrait with a
        // 600-pixel guideline gives padding (0, 0, 0, 600). Before layout the measured size is 0,
        // which gives no padding.
        if (isLandscape && isRtl()) {
            rightPadding = binding?.mapBottomGuideline?.measuredWidth ?: 0
        } else if (isLandscape) {
            leftPadding = binding?.mapBottomGuideline?.measuredWidth ?: 0
        } else if (!isLandscape) {
            bottomPadding = binding?.mapBottomGuideline?.measuredHeight ?: 0
        }

        googleMap?.run {
            setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            // Hides the loading spinners once the map tiles finish loading. Every call replaces
            // the callback.
            setOnMapLoadedCallback {
                showMapLoading(false)
            }
            // Zoom comes from the radius and the latitude, so the same radius can give a different
            // zoom further from the equator.
            animateCamera(CameraUpdates.newLatLngZoom(location, MapRadiusUtils.zoomForRadius(location.latitude, radius.toDouble())))
        }
    }

    override fun requestBackgroundLocationPermission() {
        backgroundPermissionLauncher.request(PermissionHelper.getBackgroundLocationPermission())
    }

    override fun showTurnOnDialog(notificationTypesList: List<NordeVioFeature>) {
        context?.let {
            showDialog(createNotificationTypesDialog(it, notificationTypesList))
        }
    }

    /**
     * presenter.enableMockButton and mockingHandler.clearMap run only when the handler was
     * created, matching the guard in onViewCreated.
     */
    override fun onDestroyView() {
        // Receivers and the mock handler are released before the view is torn down. Clearing
        // googleMap makes setMockLocation a no-op afterwards.
        if (presenter.hasFences()) {
            presenter.enableMockButton()
            mockingHandler.clearMap()
        }
        super.onDestroyView()
        binding = null
        googleMap = null
        // mapView.onDestroy is called before the reference is dropped so the MapView can release
        // its resources.
        mapView?.onDestroy()
        mapView = null
    }

    override fun isCompactLayout() = false

    /**
     * Back presses are swallowed while the presenter reports loading.
     */
    override fun consumesBackPress(): Boolean {
        return presenter.isLoading() || super.consumesBackPress()
    }

    private fun onPermissionsResult(fragment: PlacesFragment, permissionsGranted: Map<String, Boolean>) {
        // Each boolean becomes a PackageManager constant, so {fine=true, coarse=false} is passed
        // as {fine=PERMISSION_GRANTED, coarse=PERMISSION_DENIED}.
        PermissionHelper.applyPermissionResults(fragment.context, permissionsGranted.mapValues {
            if (it.value) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }, fragment.presenter)
    }

    private fun onLocationPermissionChanged(fragment: PlacesFragment, result: Boolean) {
        PermissionHelper.onPermissionCheck(fragment.context, fragment.presenter)
    }

    private fun onSettingsResult(activityResult: ActivityResult) {
        presenter.onViewResumed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            NOTIFICATION_TYPE_REQUEST_CODE -> {
                // turnOn is false when the intent, the extra bundle, or the key is missing.
                val turnOn = data?.getBundleExtra(BUNDLE_EXTRA_ARGS)?.getBoolean(EXTRA_TURN_ON) ?: false
                when (resultCode) {
                    OK_BUTTON_CLICKED -> handleStartMockResult(turnOn)
                    CANCEL_BUTTON_CLICKED -> handleStopMockResult(turnOn)
                }
            }
            MOCK_DIRECTION_REQUEST_CODE -> {
                // fenceId is null when the intent or extra bundle is missing, so nothing is sent.
                // If only the key is missing, getLong yields 0.
                val fenceId = data?.getBundleExtra(BUNDLE_EXTRA_ARGS)?.getLong(BUNDLE_GEO_FENCE)
                when (resultCode) {
                    OK_BUTTON_CLICKED -> {
                        // OK (0) reports an exit crossing for the fence, and cancel (1) reports an
                        // entry.
                        fenceId?.let { presenter?.onFenceChanged(it, true) }
                    }
                    CANCEL_BUTTON_CLICKED -> {
                        fenceId?.let { presenter?.onFenceChanged(it, false) }
                    }
                }
            }
            else -> PermissionHelper.handlePermissionResult(requestCode, resultCode, alarmActivity, presenter)
        }
    }

    /**
     * A confirmed toggle with turnOn set starts a location-permission request. A cancelled one
     * with turnOn set opens app settings.
     */
    private fun handleStartMockResult(turnOn: Boolean) {
        if (turnOn) {
            presenter.onRequestLocationPermission()
        }
    }

    private fun handleStopMockResult(turnOn: Boolean) {
        if (turnOn) {
            openAppSettings()
        }
    }

    override fun setMockLocation(mockLocation: MockLocation) {
        if (googleMap != null) {
            mockingHandler.requestMockLocation(mockLocation)
        }
    }

    override fun inflateMenu(menu: Menu?, menuInflater: MenuInflater?) {
        val menuPlaces = StringResources.menu_places
        // Menu item 1, add, is always added and shown. Item 2, mock settings, is added only when a
        // presenter exists and has fences.
        placesMenuItem = addDefaultMenuItemWithIcon(
                menu,
                1,
                menuPlaces,
                menuPlaces,
                IconResources.add
        ) { onMenuAddClick(this, it) }.also { it?.isVisible = true }

        val presenter = presenter
        if (presenter != null && presenter.hasFences()) {
            val menuMockSettings = StringResources.menu_mock_settings
            addDefaultMenuItemWithIcon(
                    menu,
                    2,
                    menuMockSettings,
                    menuMockSettings,
                    IconResources.settings
            ) { onMockSettingsClick(this, it) }.isVisible = true
        }
    }

    private fun onMenuAddClick(fragment: PlacesFragment, it: View) {
        fragment.presenter?.refreshFences2()
    }

    private fun onMockSettingsClick(fragment: PlacesFragment, it: View) {
        fragment.presenter?.hideProgress()
    }

    /**
     * Rebuilds the options menu and stops any running mock. onFenceStateChanged also calls this
     * when a crossing ends.
     */
    override fun onMapReady() {
        alarmActivity.invalidateOptionsMenu()
        mockingHandler.stopMocking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation. A change is picked up only the next time the view is
        // created.
        distanceUnits = SystemGroupStoreDelegate().hasLoadedCustomers()
        placesAdapter = FenceAdapter(distanceUnits, this, this)

        if (presenter.hasFences()) {
            // The handler is given googleMap, which may still be null here. onMapReady(map)
            // attaches the real map later.
            mockingHandler = PlacesPresenter2(alarmApplication, googleMap, this)
            // Restores a running mock by replaying the crossing into the presenter. The saved
            // start time is set after that so the summaries show the original start.
            if (savedInstanceState != null && savedInstanceState.getBoolean(MOCK_RUNNING_KEY, false)) {
                onMockFenceCrossed(
                        savedInstanceState.getLong(MOCK_FENCE_ID_KEY),
                        savedInstanceState.getBoolean(MOCK_EXIT_TRANSITION_KEY),
                        savedInstanceState.getBoolean(MOCK_FENCE_CROSSED_KEY),
                        LatLng(
                                savedInstanceState.getDouble(MOCK_LAST_MOCKED_LOCATION_LAN_KEY),
                                savedInstanceState.getDouble(MOCK_LAST_MOCKED_LOCATION_LON_KEY)
                        )
                )
                (savedInstanceState.getSerializable(MOCK_START_TIME_KEY) as? Date)?.let {
                    mockingHandler.startTime = it
                }
            }
        }

        binding?.run {
            placesRecycler.adapter = placesAdapter
            placesRecycler.layoutManager = LinearLayoutManager(placesRecycler.context, RecyclerView.VERTICAL, false)
            placesRecycler.addItemDecoration(DividerItemDecoration(placesRecycler.context, DividerItemDecoration.VERTICAL))
            manageLocationSettings.setOnClickListener { onAddClick(it) }
            turnOnLocationButton.setOnClickListener { onSecondaryClick(it) }
            // MapView must receive onCreate with the saved state before its other lifecycle calls
            // forward state.
            mapView?.onCreate(savedInstanceState)
            // Moves the map watermark to the top end corner
            fencesMap.findViewWithTag<View>("GoogleWatermark").also {
                // A rule value of 0 removes that rule, so the bottom-start rules are cleared
                // before top-end are set.
                val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                it.layoutParams = layoutParams
            }
            if (presenter.hasFences()) {
                // The mock view's buttons drive the handler directly, and only when the handler
                // exists.
                mockLocationView.setOnButtonClickListener(mockingHandler)
            }
        }
    }

    override fun onFenceListRefreshed() {
        binding?.placesText?.visibility = View.GONE
        binding?.mockLocationView?.visibility = View.GONE
    }

    /**
     * Shows the enabled panel in its no-fences form: the drawer is locked, the list and settings
     * button are hidden, and the mock view shows its empty message.
     */
    override fun onLocationStopped() {
        binding?.run {
            nordeVioDisabledGroup.visibility = View.GONE
            nordeVioEnabledLayout.setBinding(this, placesDrawerState)
            nordeVioEnabledLayout.setExpandable(false)
            nordeVioEnabledLayout.visibility = View.VISIBLE
            placesText.visibility = View.GONE
            mockLocationView.visibility = View.VISIBLE
            mockLocationView.showNoFences()
            placesRecycler.visibility = View.GONE
            manageLocationSettings.visibility = View.GONE
        }
    }

    private fun onAddClick(it: View) {
        refreshPlaces()
    }

    private fun onSecondaryClick(it: View) {
        presenter.onAddFenceClicked()
    }

    /**
     * A direction of 0 is reported as leaving the area and any other value as entering. The
     * summary also shows the handler's start and stop times.
     */
    override fun onDirectionChanged(direction: Int) {
        binding?.run {
            mockLocationView?.setInfoText(
                    getString(
                            StringResources.summary_fence_crossed,
                            getString(StringResources.fence_crossed_request_made_response_received),
                            getString(if (direction == 0) StringResources.leaving_area else StringResources.entering_area),
                            timeFormat.format(mockingHandler.startTime),
                            timeFormat.format(mockingHandler.stopTime),
                            getString(StringResources.stopped_automatically)
                    ))
        }
    }

    override fun onMockLocationChanged(lastMockedLocation: LatLng) {
        mockingHandler.showLastMarker(viewContext, lastMockedLocation)
    }

    override fun onEnterDirection(direction: Int) {
        binding?.run {
            mockLocationView?.setInfoText(
                    getString(
                            StringResources.fence_crossed_request_made,
                            getString(if (direction == 0) StringResources.leaving_area else StringResources.entering_area)
                    )
            )
        }
    }

    /**
     * Same summary as onDirectionChanged, but with the text for a crossing that produced no
     * activity.
     */
    override fun onExitDirection(direction: Int) {
        binding?.run {
            mockLocationView?.setInfoText(
                    getString(
                            StringResources.summary_fence_crossed,
                            getString(StringResources.crossing_detected_no_activity),
                            getString(if (direction == 0) StringResources.leaving_area else StringResources.entering_area),
                            timeFormat.format(mockingHandler.startTime),
                            timeFormat.format(mockingHandler.stopTime),
                            getString(StringResources.stopped_automatically)
                    ))
        }
    }

    /**
     * The handler hides its panel and updates the adapter according to whether the transition was
     * an exit.
     */
    override fun onExitTransition(isExitTypeTransition: Boolean) {
        mockingHandler.hidePanel(isExitTypeTransition, binding, placesAdapter)
    }

    /**
     * The menu is rebuilt before mocking starts, so items that depend on mock state refresh.
     */
    override fun onFenceCrossed(fenceLatitude: Double, fenceLongitude: Double, isExitTypeTransition: Boolean) {
        alarmActivity.invalidateOptionsMenu()
        mockingHandler.startMocking(binding, placesAdapter, isExitTypeTransition, fenceLatitude, fenceLongitude)
    }

    /**
     * Ends a crossing: mocking stops, the list gives way to the crossing summary with start and
     * stop times, and the mock marker is removed.
     */
    override fun onFenceStateChanged(locationCrossedFenceRadius: Boolean, manuallyStopped: Boolean, direction: Int) {
        onMapReady()
        binding?.let {
            it.placesRecycler.visibility = View.GONE
            it.mockLocationView.showFenceSummary(locationCrossedFenceRadius, manuallyStopped, direction,
                    mockingHandler.startTime, mockingHandler.stopTime)
        }
        mockingHandler.removeMarker()
        refreshPresenterOnMapIdle()
    }

    private fun createTimeFormat() = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private fun onFenceEditClick(fragment: PlacesFragment, geoFenceItem: GeoFenceItem, view: View) {
        fragment.presenter.onFenceSelected(geoFenceItem)
    }

    private fun onFenceRemoveClick(fragment: PlacesFragment, view: View) {
        fragment.presenter.onSearchClicked()
    }

    private fun onFenceZoomRequest(fragment: PlacesFragment, geoFenceItem: GeoFenceItem): Unit {
        fragment.showRadiusAround(LatLng(geoFenceItem.centerLatitude, geoFenceItem.centerLongitude), geoFenceItem.insideRadiusMeters)
    }

    private fun onMarkerClick(fragment: PlacesFragment, marker: MapMarker) {
        fragment.presenter.onMarkerClicked(marker)
    }

    /**
     * Replays a saved crossing into the presenter. It does nothing if the presenter is null.
     */
    private fun onMockFenceCrossed(fenceId: Long, exit: Boolean, fenceCrossedRadius: Boolean, lastMockedLocation: LatLng) {
        presenter?.onFenceCrossed(fenceId, exit, fenceCrossedRadius, lastMockedLocation)
    }

    /**
     * The dialog returns under NOTIFICATION_TYPE_REQUEST_CODE. The turnOn flag travels under
     * EXTRA_TURN_ON and is read back in onActivityResult.
     */
    private fun createNotificationTypesDialog(context: Context, notificationTypesList: List<NordeVioFeature>): AlarmDialogFragmentNew {
        return DialogFactory.createLocationToggleDialog(
                NordeVioDialogInfo(this, NOTIFICATION_TYPE_REQUEST_CODE, context),
                true,
                EXTRA_TURN_ON,
                notificationTypesList
        )
    }
}
