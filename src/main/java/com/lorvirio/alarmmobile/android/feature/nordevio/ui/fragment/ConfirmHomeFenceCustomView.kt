/*
 * Shows a map under a fixed circle overlay whose size stands for a geofence radius. The user pans
 * the map to pick the center, changes the radius with buttons or typed text, and confirms the
 * center and a whole-meter radius to a listener. setData supplies the radius range, default, units
 * and saved address. setupLocationManager supplies the listener, location manager and timeout
 * runnable. setupMap waits for layout, then gets the map, and onMapReady draws from that state.
 * The host must forward onPause, onResume, onDestroy, onLowMemory and onSaveInstanceState to the
 * embedded map view.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Bundle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import compat.ContextColors
import app.core2.AlarmAppContract
import app.ui.binding2.NewUserSetupGeoFenceBinding
import app.geofence.GeoFenceItem
import location.MapRadiusUtils
import location.RadiusInputParser
import location.getBestLocationProvider
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.GoogleMap as MapController
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.MapsInitializer as MapServices
import math.support.MathUtils
import app.ambient.utils.HomeFenceParams
import app.resources2.ColorResources
import app.resources2.StringResources
import android.os.Handler
import android.os.Looper
import app.util4.ColorUtils
import app.util4.DeviceInfo
import app.util4.StringUtils

/**
 * Custom view to manage a Google Map with a geo-fence circle overlay.
 */
@SuppressLint("ClickableViewAccessibility")
class ConfirmHomeFenceCustomView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr), MapReadyCallback {

    /**
     * Equals View.GONE, so hidden views also give up their layout space.
     */
    companion object {
        const val HIDDEN_VISIBILITY = android.view.View.GONE
    }

    /** Callback for actions that need to be handled by the fragment. */
    interface OnActionNeededListener {
        /**
         * Receives the fence item's center in degrees and its radius in whole meters, not the
         * display-unit radius field.
         */
        fun onFenceConfirmed(fenceLatitude: Double, fenceLongitude: Double, radius: Int)
        fun onFenceUpdated()
        /**
         * Receives the provider name both when a locate timeout starts and when that provider has
         * no last known location.
         */
        fun onProviderUnavailable(provider: String)
        /**
         * Passed to parseAndValidateRadius as its callback and reports the bounds in display
         * units.
         */
        fun onRadiusRangeChanged(minRadius: Double, maxRadius: Double)
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding: NewUserSetupGeoFenceBinding = NewUserSetupGeoFenceBinding.inflate(
        android.view.LayoutInflater.from(context), this, true
    )

    /**
     * Each call passes the current radius together with minRadius and maxRadius, all in display
     * units.
     */
    private val radiusHelper = RadiusInputParser()

    /** Current radius of the fence in display units. */
    private var radius: Double = 0.0

    /** Minimum selectable radius in display units. */
    private var minRadius: Double = 0.0

    /** Maximum selectable radius in display units. */
    private var maxRadius: Double = 0.0

    /** Default radius in display units. */
    private var defaultRadius: Double = 0.0

    /** Whether to display radius in metric units. */
    private var isMetric: Boolean = false

    /** Whether the fence is commercial rather than home. */
    private var isCommercial: Boolean = false

    /** Street address of the fence. */
    private var streetAddress: String? = null

    /** Position of the saved street address. */
    private var fenceLatLng: LatLng? = null

    /** Last known location of the user, used when an address is unavailable. */
    private var lastKnownLatLng: LatLng? = null

    private var fenceLatitude: Double = 0.0
    private var fenceLongitude: Double = 0.0

    /** Callback to notify the fragment of actions. */
    private lateinit var onActionNeededListener: OnActionNeededListener

    /** Current map object. */
    private var map: MapController? = null

    /** Represents the geo-fence currently being edited. */
    private var fence: GeoFenceItem? = null

    /** Whether the user has edited the fence location. */
    private var isEdited: Boolean = false

    private lateinit var locationManager: LocationManager
    private lateinit var alarmApplication: AlarmAppContract
    /**
     * Set in setupLocationManager. While null, getLastKnownLocation returns null and
     * startLocateTimeout does nothing.
     */
    private var provider: String? = null
    /**
     * Zoom that the circle size was last computed for. onCameraChanged compares against it and
     * skips resizing when the zoom has not changed.
     */
    private var zoomLevel: Float = 0f
    /**
     * Stays false until setupMap accepts the initialization result. requestMap does nothing while
     * it is false.
     */
    private var mapReady: Boolean = false
    private lateinit var locateTimeoutRunnable: Runnable
    /**
     * Result code of MapServices.initialize from init. setupMap checks it through
     * DeviceInfo.isConnectionResultOk.
     */
    private var mapStatus: Int = 0
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread. onDestroy drops all
     * of its pending work.
     */
    private val locateHandler = Handler(Looper.getMainLooper())

    init {
        mapReady = false

        binding.continueButton.setOnClickListener { onConfirmClick() }
        binding.decreaseRadiusButton.setOnClickListener { onDecreaseClick() }
        binding.increaseRadiusButton.setOnClickListener { onIncreaseClick() }

        // Empties the field on touch so the user types a fresh number. Returning false lets the
        // EditText still handle the touch for focus and the cursor.
        binding.radiusText.setOnTouchListener { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                binding.radiusText.setText("")
            }
            false
        }

        // Only the IME Done action commits the text. Returning true marks that action as handled.
        binding.radiusText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                onRadiusEntered(binding.radiusText.text.toString())
                true
            } else {
                false
            }
        }

        binding.returnSavedAddress.setOnClickListener { onCenterClick() }

        ColorUtils.setDrawableTint(
            binding.currentLocationButton,
            ContextColors.getColor(context, ColorResources.car_location_blue)
        )

        ColorUtils.setDrawableTint(
            binding.fencePin,
            ContextColors.getColor(context, ColorResources.white)
        )

        binding.currentLocationButton.setOnClickListener { useLastKnownLocation() }

        binding.propertyGeoFence.text = StringUtils.fromHtml(
            context.getString(StringResources.new_user_setup_confirm_geo_fence_property_geo_fence)
        )

        // Runs at construction. The result is read later in setupMap, after the host forwards
        // onCreate.
        mapStatus = MapServices.initialize(context)
    }

    /**
     * Sets up the location manager references.
     */
    fun setupLocationManager(
        onActionNeededListener: OnActionNeededListener,
        alarmApplication: AlarmAppContract,
        locationManager: LocationManager,
        locateTimeoutRunnable: Runnable
    ) {
        // Must run before any click, map callback or timeout uses these lateinit fields, or Kotlin
        // throws UninitializedPropertyAccessException.
        this.onActionNeededListener = onActionNeededListener
        this.alarmApplication = alarmApplication
        this.locationManager = locationManager
        provider = this.locationManager.getBestLocationProvider()
        this.locateTimeoutRunnable = locateTimeoutRunnable
    }

    /**
     * Passes the location provider to the listener.
     */
    private fun notifyProviderUnavailable(provider: String) {
        onActionNeededListener.onProviderUnavailable(provider)
    }

    /**
     * Starts a timeout for locating the user's position.
     */
    private fun startLocateTimeout() {
        // Copied to a local so the null check smart-casts.
        val currentProvider = provider
        if (currentProvider != null) {
            notifyProviderUnavailable(currentProvider)
            val handler = locateHandler
            // Removing first means repeated calls restart a single 30-second window instead of
            // queuing several runnables.
            handler.removeCallbacks(locateTimeoutRunnable)
            handler.postDelayed(locateTimeoutRunnable, 30000L)
        }
    }

    /**
     * Sets up the map in the view.
     */
    fun setupMap(bundle: Bundle?) {
        // MapView needs onCreate forwarded before its other lifecycle calls.
        binding.fenceMap.onCreate(bundle)
        mapReady = DeviceInfo.isConnectionResultOk(mapStatus)

        if (mapReady) {
            // Waits for a layout pass that gives the map a nonzero width. The listener then
            // removes itself, so requestMap and onResume run once per setupMap.
            binding.fenceMap.viewTreeObserver?.addOnGlobalLayoutListener(object :
                android.view.ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.fenceMap.width > 0) {
                        requestMap()

                        val viewTreeObserver = binding.fenceMap.viewTreeObserver
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        binding.fenceMap.onResume()
                    }
                }
            })
        }
    }

    /**
     * Destroys the map view and releases the map.
     */
    fun onDestroy() {
        // Clearing map makes a later requestMap ask for a new map.
        // removeCallbacksAndMessages(null) drops any pending locate timeout.
        binding.fenceMap.onDestroy()
        map = null
        locateHandler.removeCallbacksAndMessages(null)
    }

    fun onLowMemory() {
        binding.fenceMap.onLowMemory()
    }

    fun onPause() {
        binding.fenceMap.onPause()
    }

    fun onResume() {
        binding.fenceMap.onResume()
    }

    /**
     * Called when saving the fragment's state.
     */
    fun onSaveInstanceState(outState: Bundle) {
        binding.fenceMap.onSaveInstanceState(outState)
    }

    /**
     * Marks the current fence as edited.
     */
    fun markFenceEdited() {
        // Ignored until setData has created the fence. Once set, drawFenceFromState keeps the
        // fence's stored center and the current zoomLevel.
        if (fence != null) {
            isEdited = true
        }
    }

    /**
     * Reuses the current map if there is one, otherwise requests a map from the map view.
     */
    private fun requestMap() {
        if (!mapReady) {
            return
        }

        // An existing map is reconfigured synchronously through onMapReady. Otherwise getMapAsync
        // calls onMapReady later.
        val existingMap = map
        if (existingMap != null) {
            onMapReady(existingMap)
        } else {
            binding.fenceMap.getMapAsync(this)
        }
    }

    /**
     * Moves the camera to the fence and draws the circle representing the geo-fence.
     */
    private fun drawFenceCircle(
        latitude: Double?,
        longitude: Double?,
        zoomLevel: Float,
        radiusInMeters: Int?
    ) {
        // If any argument is null, neither the camera nor the circle changes.
        if (latitude != null && longitude != null && radiusInMeters != null) {
            map?.moveCamera(CameraUpdates.newLatLngZoom(LatLng(latitude, longitude), zoomLevel))

            // Diameter = radiusToPixels × 2 × display density, truncated by toInt. For example, a
            // result of 50 at density 2.0 gives a 200-pixel circle.
            val pixelSize = (MapRadiusUtils.radiusToPixels(
                latitude,
                radiusInMeters.toDouble(),
                zoomLevel
            ) * 2 * context.resources.displayMetrics.density).toInt()

            // The layout params are changed in place. Switching visibility through GONE makes the
            // view request a new layout, which applies the new size.
            binding.fenceCircle.visibility = HIDDEN_VISIBILITY
            binding.fenceCircle.layoutParams.width = pixelSize
            binding.fenceCircle.layoutParams.height = pixelSize
            binding.fenceCircle.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Configures the map once it is available.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: MapController) {
        map = googleMap

        // Enabling the my-location layer requires location permission at runtime. The annotation
        // only silences the lint check.
        map?.uiSettings?.isZoomControlsEnabled = false
        map?.uiSettings?.isCompassEnabled = false
        map?.isMyLocationEnabled = true
        map?.uiSettings?.isMapToolbarEnabled = false

        // Every time the camera stops after a pan or zoom, its target is written into the fence.
        map?.setOnCameraIdleListener {
            map?.let { onCameraChanged(it.cameraPosition) }
        }

        // A new outlined drawable is set each time a map becomes ready.
        binding.fenceCircle.background = com.lorvirio.alarmmobile.android.view.OutlinedCircleDrawable(
            ContextColors.getColor(context, ColorResources.user_engagement_geo_fence_color)
        )

        // Runs last so that map is already assigned when the camera moves.
        drawFenceFromState()
    }

    /**
     * Hides the "Go to saved address" button.
     */
    private fun hideProgress() {
        binding.returnSavedAddress.visibility = HIDDEN_VISIBILITY
    }

    /**
     * Shows the "Go to saved address" button.
     */
    private fun showProgress() {
        binding.returnSavedAddress.visibility = android.view.View.VISIBLE
    }

    /**
     * Draws a fence based on the current state of the fragment.
     */
    private fun drawFenceFromState() {
        // There are three cases. An edited fence keeps its own center at the current zoomLevel.
        // With no address, the last known location is used. With an address, the fence center that
        // setData took from the address is used, with a zoom fitted to the radius.
        if (isEdited) {
            drawFenceCircle(
                fence?.centerLatitude,
                fence?.centerLongitude,
                zoomLevel,
                fence?.insideRadiusMeters
            )
        } else {
            if (streetAddress.isNullOrEmpty()) {
                // useLastKnownLocation also sets the fence center to the location it finds. So
                // zoomForRadius below uses that location's latitude, and the instant camera move
                // follows the animated one.
                startLocateTimeout()
                useLastKnownLocation()

                if (lastKnownLatLng != null) {
                    fence?.let {
                        drawFenceCircle(
                            lastKnownLatLng?.latitude,
                            lastKnownLatLng?.longitude,
                            MapRadiusUtils.zoomForRadius(
                                it.centerLatitude,
                                it.insideRadiusMeters.toDouble()
                            ),
                            it.insideRadiusMeters
                        )
                    }
                }
            } else {
                fence?.let {
                    drawFenceCircle(
                        it.centerLatitude,
                        it.centerLongitude,
                        MapRadiusUtils.zoomForRadius(
                            it.centerLatitude,
                            it.insideRadiusMeters.toDouble()
                        ),
                        it.insideRadiusMeters
                    )
                }
            }
        }
    }

    /**
     * Uses the last known location of the user to initialize the geo-fence location.
     */
    private fun useLastKnownLocation() {
        // Overwritten even with null, so a failed lookup clears any earlier location.
        lastKnownLatLng = getLastKnownLocation()

        if (lastKnownLatLng != null) {
            // The fence center follows the location, so confirming without panning reports the
            // user's position.
            fence?.centerLatitude = lastKnownLatLng!!.latitude
            fence?.centerLongitude = lastKnownLatLng!!.longitude

            // toMeters converts the display-unit radius before the zoom is fitted to it.
            zoomLevel = MapRadiusUtils.zoomForRadius(
                lastKnownLatLng!!.latitude,
                MapRadiusUtils.toMeters(isMetric, radius)
            )

            map?.animateCamera(CameraUpdates.newLatLngZoom(lastKnownLatLng!!, zoomLevel))
        }
    }

    /**
     * Returns the user's last known location, if the provider has one.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): LatLng? {
        // Returns null when there is no provider. When the provider has no fix, it notifies the
        // listener and then returns null.
        provider?.let { currentProvider ->
            val location = locationManager.getLastKnownLocation(currentProvider)
            if (location != null) {
                return LatLng(location.latitude, location.longitude)
            }
            notifyProviderUnavailable(currentProvider)
        }
        return null
    }

    /**
     * Called when the map camera becomes idle.
     */
    private fun onCameraChanged(position: CameraPosition) {
        fence?.centerLatitude = position.target.latitude
        fence?.centerLongitude = position.target.longitude

        val currentFenceLatLng = fenceLatLng
        if (currentFenceLatLng != null) {
            // The camera counts as at the saved address when both axes are within 0.0005 degrees.
            // For example, offsets of 0.0003 and 0.0001 hide the return button, while a 0.0006
            // offset on either axis shows it.
            if (
                Math.abs(position.target.longitude - currentFenceLatLng.longitude) < 0.0005 &&
                Math.abs(position.target.latitude - currentFenceLatLng.latitude) < 0.0005
            ) {
                hideProgress()
            } else {
                showProgress()
            }
        }

        // Exact float comparison. A pan at the same zoom leaves the circle at the size computed
        // for the earlier latitude.
        if (position.zoom == zoomLevel) {
            return
        }

        zoomLevel = position.zoom

        setCircleSize(
            MapRadiusUtils.radiusToPixels(
                position.target.latitude,
                (fence?.insideRadiusMeters ?: 0).toDouble(),
                zoomLevel
            )
        )
    }

    /**
     * Sets the diameter of the geo-fence circle to the correct visual measurement.
     */
    private fun setCircleSize(circleRadius: Int) {
        // Uses the same diameter formula as drawFenceCircle: radius × 2 × density.
        val pixelSize = (circleRadius * 2 * context.resources.displayMetrics.density).toInt()

        binding.fenceCircle.visibility = HIDDEN_VISIBILITY
        binding.fenceCircle.layoutParams.width = pixelSize
        binding.fenceCircle.layoutParams.height = pixelSize
        binding.fenceCircle.visibility = android.view.View.VISIBLE
    }

    /**
     * Shows the radius description in the radius field.
     */
    private fun updateRadiusLabel(radius: Double, isMetric: Boolean) {
        binding.radiusText.setText(MapRadiusUtils.getRadiusDescription(radius, isMetric, context))
    }

    /**
     * Updates the radius in the fence object, resizes the circle and updates the radius label.
     */
    private fun updateFenceCircle(
        centerLatitude: Double,
        currentRadius: Double,
        isMetric: Boolean
    ) {
        // The radius field stays in display units, while the fence stores meters rounded to a
        // whole number.
        val radiusInMeters = MapRadiusUtils.toMeters(isMetric, currentRadius)
        fence?.insideRadiusMeters = MathUtils.roundToInt(radiusInMeters)

        setCircleSize(
            MapRadiusUtils.radiusToPixels(
                centerLatitude,
                radiusInMeters,
                zoomLevel
            )
        )

        updateRadiusLabel(currentRadius, isMetric)
    }

    /**
     * Triggered after the user enters a new radius in the radius field.
     */
    private fun onRadiusEntered(newRadius: String) {
        // The helper gets the typed text, the previous radius and the bounds. Its result replaces
        // radius, and the lambda reports the allowed range to the listener.
        radius = radiusHelper.parseAndValidateRadius(
            newRadius,
            radius,
            minRadius,
            maxRadius
        ) { onActionNeededListener.onRadiusRangeChanged(minRadius, maxRadius) }

        // Decrease is enabled only above the minimum and increase only below the maximum. At
        // exactly maxRadius, increase is disabled.
        setButtonsEnabled(radius > minRadius, radius < maxRadius)

        fence?.let {
            updateFenceCircle(it.centerLatitude, radius, isMetric)
            // The circle is resized at the old zoom first. When the zoom animation ends, the
            // camera-idle callback resizes it again for the new zoom.
            setMapZoom(
                MapRadiusUtils.zoomForRadius(
                    it.centerLatitude,
                    MapRadiusUtils.toMeters(isMetric, radius)
                )
            )
        }

        // The listener is notified even when no fence exists.
        onActionNeededListener.onFenceUpdated()
    }

    /**
     * Triggered by the increase radius button.
     */
    private fun onIncreaseClick() {
        adjustRadius(true)
    }

    /**
     * Triggered by the decrease radius button.
     */
    private fun onDecreaseClick() {
        adjustRadius(false)
    }

    /**
     * Increases or decreases the radius of the geo-fence by whatever the next step increment is.
     */
    private fun adjustRadius(toIncrease: Boolean) {
        // Before setData has created a fence, the buttons do nothing.
        val activeFence = fence ?: return

        radius = radiusHelper.stepRadius(toIncrease, radius, minRadius, maxRadius)

        setButtonsEnabled(radius > minRadius, radius < maxRadius)
        updateFenceCircle(activeFence.centerLatitude, radius, isMetric)
    }

    /**
     * Enables or disables each of the buttons to increase and decrease geo-fence radius.
     */
    private fun setButtonsEnabled(enableDecreaseButton: Boolean, enableIncreaseButton: Boolean) {
        binding.decreaseRadiusButton.isEnabled = enableDecreaseButton
        binding.increaseRadiusButton.isEnabled = enableIncreaseButton
    }

    /**
     * Called when user presses the button to center the map on the address.
     */
    private fun onCenterClick() {
        // Without saved coordinates from setData, the button does nothing.
        val currentFenceLatLng = fenceLatLng ?: return

        zoomLevel = MapRadiusUtils.zoomForRadius(
            currentFenceLatLng.latitude,
            MapRadiusUtils.toMeters(isMetric, radius)
        )

        map?.animateCamera(CameraUpdates.newLatLngZoom(currentFenceLatLng, zoomLevel))
        // The camera is heading to the address, so the return button is hidden.
        hideProgress()
    }

    /**
     * Called when user confirms both location and radius for the geo-fence.
     */
    private fun onConfirmClick() {
        // Does nothing if setData has not created a fence.
        fence?.let {
            onActionNeededListener.onFenceConfirmed(
                it.centerLatitude,
                it.centerLongitude,
                it.insideRadiusMeters
            )
        }
    }

    fun moveToPosition(position: LatLng) {
        // Keeps the current zoom. The camera-idle callback then moves the fence center to this
        // position.
        map?.animateCamera(CameraUpdates.newLatLng(position))
    }

    private fun setMapZoom(maxZoomLevel: Float) {
        map?.animateCamera(CameraUpdates.zoomTo(maxZoomLevel))
    }

    fun setData(data: HomeFenceParams) {
        // The bounds are converted into the display units chosen by data.isMetric.
        minRadius = MapRadiusUtils.roundToDisplayUnits(
            data.minimumRadius,
            data.isMetric
        )

        maxRadius = MapRadiusUtils.roundToDisplayUnits(
            data.maximumRadius,
            data.isMetric
        )

        defaultRadius = MapRadiusUtils.roundToDisplayUnits(
            data.defaultRadius,
            data.isMetric
        )

        isCommercial = data.isCommercial
        fenceLatitude = data.geoFenceLatitude
        fenceLongitude = data.geoFenceLongitude
        isMetric = data.isMetric

        // The fence is created only once. Later calls update the bounds, texts and address but
        // keep the current radius and any edits.
        if (fence == null) {
            fence = GeoFenceItem()
            isEdited = false

            radius = defaultRadius
            // The fence radius comes from the raw data.defaultRadius, while radius holds the
            // display-unit value rounded by roundToDisplayUnits.
            fence?.insideRadiusMeters = MathUtils.roundToInt(data.defaultRadius)
        }

        // A latitude or longitude of exactly 0.0 counts as having no coordinates, and the address
        // is then not stored.
        if (
            !data.streetAddress.isNullOrEmpty() &&
            data.geoFenceLatitude != 0.0 &&
            data.geoFenceLongitude != 0.0
        ) {
            fenceLatLng = LatLng(data.geoFenceLatitude, data.geoFenceLongitude)

            // An edited fence keeps the center the user picked.
            if (!isEdited) {
                fence?.centerLatitude = data.geoFenceLatitude
                fence?.centerLongitude = data.geoFenceLongitude
            }

            // Non-null here because of the isNullOrEmpty check above.
            setStreetAddress(data.streetAddress!!)
        }

        if (data.isCommercial) {
            binding.pageHeader.setText(StringResources.new_user_setup_confirm_geo_fence_commercial_header)
            binding.pageDescription.setText(StringResources.new_user_setup_confirm_geo_fence_commercial_description)
        } else {
            binding.pageHeader.setText(StringResources.new_user_setup_confirm_geo_fence_home_header)
            binding.pageDescription.setText(StringResources.new_user_setup_confirm_geo_fence_home_description)
        }

        // data.isMetric is the value just stored in isMetric.
        updateRadiusLabel(radius, data.isMetric)
        setButtonsEnabled(radius > minRadius, radius < maxRadius)
    }

    /**
     * Stores the street address and shows it.
     */
    fun setStreetAddress(streetAddress: String) {
        // A non-empty address makes drawFenceFromState take the address branch when the map
        // becomes ready.
        this.streetAddress = streetAddress

        binding.newUserSetupDescriptionText.visibility = android.view.View.VISIBLE
        binding.newUserSetupAddress.visibility = android.view.View.VISIBLE
        binding.newUserSetupAddress.text = streetAddress
    }
}
