/*
 * Shows one person's location in a tile: a status line, the place name and a relative time above a
 * small static Google map with geofence circles and markers, or an error or pending-update state
 * instead. loadMap creates the MapView and requests the map through a MapCallback; handleMap
 * styles and stores it, notifies the session callbacks and starts the view, and onMapLoaded later
 * hides the loading overlay. Camera, fence and marker updates do nothing while no map is stored.
 * The host forwards start, resume, pause and stop through the lifecycle methods and calls
 * releaseMap to destroy the map. Only the newest MapCallback stays active, so late results from
 * earlier requests are dropped.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

import app.ui.binding2.AmbientCareGiverLocationTileBinding

import app.ui.UiModeHelper
import app.res.ColorRes
import app.res.RawRes
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.DrawableResources
import app.resources2.IntegerResIds
import app.resources2.StringResources
import app.callbacks6.ActionCallbacks
import app.ambient3.LocationMarkerUiModel
import app.ambient4.LocationState
import app.ambient6.AmbientLocationMapPosition
import app.ambient6.AmbientLocationTileDisplayTime
import app.ambient6.AmbientLocationTileUserInfo
import app.geofence.GeoFenceItem
import app.models.LocationEvent
import geofence2.FenceAdapter
import ambient.charts.LocationMarkerRenderer
import ambient.caregiver.loginbutton.AmbientEventProcessor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

class AmbientCareGiverLocationTileView : ConstraintLayout {
    private lateinit var viewBinding: AmbientCareGiverLocationTileBinding
    /**
     * Set by setTileCallback and cleared by unbindTileCallback; handleMap calls onConfirm on it
     * once a map is ready.
     */
    private var sessionCallbacks: ActionCallbacks? = null
    private var map: GoogleMap? = null
    /**
     * The most recent map request; loadMap and showErrorState switch it off so that a late ready
     * or loaded event from it is ignored.
     */
    private var sessionMapCallback: MapCallback? = null
    /**
     * Becomes true only when the active request's map has finished loading, and loadMap resets it;
     * showLocationContent reveals the map only when it is true.
     */
    private var skipWaitingForMapLoaded = false
    private val agHelper = AmbientEventProcessor()
    private val markerRenderer: LocationMarkerRenderer = LocationMarkerRenderer()
    private var geoFences: List<GeoFenceItem> = emptyList()
    /**
     * Circles currently drawn for geoFences, in the same order; they are removed from the map
     * before a redraw.
     */
    private val fenceCircles = mutableListOf<Circle>()
    /**
     * Last position the camera was moved to; updateCameraCenter compares against it to skip
     * repeated moves.
     */
    private var currentCenterPos = AmbientLocationMapPosition()


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    /**
     * Unless the map has already loaded, the map's visibility and the loading overlay are left as
     * they are for onMapLoaded to settle.
     */
    private fun showLocationContent(locationNameVisibility: Int) {
        viewBinding.locationName.setVisibility(locationNameVisibility)
        viewBinding.locationStatus.setVisibility(VISIBLE)
        viewBinding.locationTime.setVisibility(VISIBLE)
        viewBinding.locationErrorMessage.setVisibility(GONE)
        viewBinding.noLocationIcon.setVisibility(GONE)
        if (skipWaitingForMapLoaded) {
            viewBinding.dynamicMap.setVisibility(VISIBLE)
            hideMapLoading()
        }
    }

    /**
     * Gestures and map controls are turned off so the tile stays a static picture. The map is
     * stored before onConfirm runs, so any update made from that callback already sees hasMap() as
     * true. onStart and onResume are sent here because loadMap only calls onCreate.
     */
    private fun handleMap(googleMap: GoogleMap) {
        googleMap.uiSettings.run {
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            setAllGesturesEnabled(false)
        }
        if (UiModeHelper.isResourcesInDarkMode(resources)) context?.let {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, RawRes.night_theme_google_map))
        }
        map = googleMap
        viewBinding.dynamicMap.setVisibility(VISIBLE)
        // Here this is the tile, not the lambda, so onMapLoaded receives the view whose state it
        // updates.
        googleMap.setOnMapLoadedCallback { onMapLoaded(this) }
        sessionCallbacks?.onConfirm()
        viewBinding.dynamicMap.onStart()
        viewBinding.dynamicMap.onResume()
    }

    private fun hideMapLoading() {
        viewBinding.dynamicMapProgressBar.setVisibility(GONE)
        viewBinding.mapLoadingOverlay.setVisibility(GONE)
    }

    companion object {
        /**
         * Used both as the camera zoom and as the zoom passed to the accuracy check, so both see
         * the same scale.
         */
        private const val LOCATION_ZOOM_LEVEL = 10.5f

        /**
         * Ignored once the callback has been switched off, for example when an error was shown
         * before the map arrived or a newer load started.
         */
        private fun onMapLoaded(ambientCareGiverLocationTileView: AmbientCareGiverLocationTileView) {
            ambientCareGiverLocationTileView.sessionMapCallback?.takeIf { it.isActive }?.let {
                ambientCareGiverLocationTileView.skipWaitingForMapLoaded = true
                ambientCareGiverLocationTileView.hideMapLoading()
            }
        }

        /**
         * A header tap forwards to onClose on the callbacks.
         */
        private fun onHistoryClicked(callbacks: ActionCallbacks, view: View) {
            callbacks.onClose()
        }

        /**
         * A tap on the tile body forwards to onRetry3 on the callbacks.
         */
        private fun onFenceClicked(callbacks: ActionCallbacks, view: View) {
            callbacks.onRetry3()
        }
    }

    private class MapCallback(
        private val handleMap: (GoogleMap) -> Unit
    ) : OnMapReadyCallback {
        /**
         * Starts true and is only ever set to false; a deactivated callback is never reused.
         */
        var isActive: Boolean = true

        /**
         * Forwards the ready map to [handleMap] only while this callback is still active.
         */
        override fun onMapReady(googleMap: GoogleMap) {
            if (isActive) handleMap(googleMap)
        }
    }

    /**
     * The binding is inflated directly into this layout, and the map view is made non-clickable.
     */
    private fun initView(context: Context) {
        viewBinding = AmbientCareGiverLocationTileBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.tileHeader.title.setText(StringResources.ambient_location)
        viewBinding.dynamicMap.setClickable(false)
    }

    fun showLocationOff(errorMessage: String) {
        showErrorState(errorMessage, DrawableResources.icn_location_off)
    }

    /**
     * If no map exists yet, neither the camera nor currentCenterPos changes, so the same position
     * is applied once a map is stored. After releaseMap the stored position is the default one, so
     * the first call after a reload moves the camera again.
     */
    fun updateCameraCenter(cameraCenterPos: AmbientLocationMapPosition) {
        if (cameraCenterPos != currentCenterPos) map?.let { mapMap ->
            currentCenterPos = cameraCenterPos
            mapMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(cameraCenterPos.lat, cameraCenterPos.long), LOCATION_ZOOM_LEVEL))
        }
    }
    /**
     * Builds a round marker bitmap: a gray disc with a tinted icon centred on it. FENCE_ENTERED
     * picks the green arrive icon; every other state picks the yellow left icon. For example, with
     * a size of 48 px and a half icon of 12 px, the icon bounds run from 12 to 36 on both axes.
     * The bitmap is drawn even without a map, but it is only added when a map exists.
     */
    fun showFenceCrossingMarker(
        locationState: LocationState,
        mapCenterPos: AmbientLocationMapPosition
    ) {
        val iconRes: Int
        val colorRes: Int
        if (locationState == LocationState.FENCE_ENTERED) {
            iconRes = DrawableResources.icn_wellness_arrive_location
            colorRes = ColorResources.ambient_circle_green_color
        } else {
            iconRes = DrawableResources.icn_wellness_left_location
            colorRes = ColorResources.ambient_circle_yellow_color
        }

        val size = context.resources.getDimensionPixelSize(DimenRes.ambient_fence_crossing_marker_size)
        val bitmap = size.let {
            Bitmap.createBitmap(it, size, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            this.color = ContextCompat.getColor(context, ColorRes.gray_0)
        }
        // Half the size, so the disc touches every edge. Integer division means a size of 49 gives
        // a radius of 24.
        val radius = (size / 2).toFloat()
        canvas.drawCircle(radius, radius, radius, paint)

        val halfIcon = context.resources.getDimensionPixelSize(DimenRes.ambient_fence_crossing_marker_icon_half_size)
        ContextCompat.getDrawable(context, iconRes)?.let { icon ->
            val startPos = (size / 2) - halfIcon
            val endPos = (size / 2) + halfIcon
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorRes))
            icon.setBounds(startPos, startPos, endPos, endPos)
            icon.draw(canvas)
        }
        map?.let { mapMap->
            markerRenderer.addMarker(mapMap, bitmap, LatLng(mapCenterPos.lat, mapCenterPos.long))
        }
    }

    /**
     * Runs only when a map exists and the list differs from the stored one; otherwise the new list
     * is not kept. Colors cycle by index through FenceAdapter.fenceColors, so with three colors
     * the fourth fence reuses the first. Each circle's fill is its stroke color with the alpha
     * taken from an integer resource, and its radius is the fence's inside radius in meters.
     */
    fun setGeoFences(geoFences: List<GeoFenceItem>) {
        if (geoFences != this.geoFences) map?.let { mapMap ->
            this.geoFences = geoFences
            fenceCircles.forEach { it.remove() }
            fenceCircles.clear()
            geoFences.mapIndexed { index, zone ->
                context.getColor(FenceAdapter.fenceColors[index % FenceAdapter.fenceColors.size])
            }.mapIndexedTo(fenceCircles) { index, color ->
                mapMap.addCircle(
                    CircleOptions()
                        .center(LatLng(geoFences[index].centerLatitude, geoFences[index].centerLongitude))
                        .radius(geoFences[index].insideRadiusMeters.toDouble())
                        .strokeColor(color)
                        .strokeWidth(resources.getDimension(DimenRes.ambient_location_fence_stroke_width))
                        .fillColor(ColorUtils.setAlphaComponent(color, resources.getInteger(IntegerResIds.ambient_fence_color_transparency)))
                )
            }
        }
    }

    /**
     * Does nothing without a map. The approximate flag comes from the same accuracy check at
     * LOCATION_ZOOM_LEVEL that showLastLocation uses for its status text.
     */
    fun updateUserLocation(mapCenterPos: AmbientLocationMapPosition, locationAccuracy: Double, userInfo: AmbientLocationTileUserInfo) {
        map?.let { mapMap ->
            val locationMarkerUiModel = LocationMarkerUiModel().apply {
                showApproximateLocation = agHelper.isAccuracyAcceptable(LOCATION_ZOOM_LEVEL, locationAccuracy)
                locationEvent = LocationEvent(mapCenterPos.lat, mapCenterPos.long, locationAccuracy, -1L)
                profilePhotoUrl = userInfo.profilePhotoUrl
                nickName = userInfo.nickname
                nickNameInitialModel = userInfo.nickNameInitialModel
            }
            // An existing visible marker is kept, and no info window is opened.
            markerRenderer.showLocation(context, mapMap, locationMarkerUiModel, shouldInitiallyCreateMarker = false, showInfoWindow = false)
        }
    }

    /**
     * Also empties the stored fences and camera center, so the equality checks in setGeoFences and
     * updateCameraCenter do not skip redrawing on the next map.
     */
    fun releaseMap() {
        if (hasMap()) {
            viewBinding.dynamicMap.run {
                removeAllViews()
                onDestroy()
            }
            map?.clear()
            map = null
            markerRenderer.clear()
            fenceCircles.clear()
            geoFences = emptyList()
            currentCenterPos = AmbientLocationMapPosition()
        }
    }

    /**
     * Returns at once if a map is already stored. While a request is still pending, a second call
     * deactivates the earlier callback, so only the newest one can reach handleMap. onCreate
     * receives no saved state.
     */
    fun loadMap() {
        if (hasMap()) return
        skipWaitingForMapLoaded = false
        viewBinding.dynamicMapProgressBar.setVisibility(VISIBLE)
        viewBinding.mapLoadingOverlay.setVisibility(VISIBLE)
        viewBinding.dynamicMap.run {
            onCreate(null)
            sessionMapCallback?.let { it.isActive = false }
            val mapCallback = MapCallback(this@AmbientCareGiverLocationTileView::handleMap)
            sessionMapCallback = mapCallback
            getMapAsync(mapCallback)
        }
    }

    fun hasMap() = map != null

    /**
     * This lifecycle forwarder and the three below act only once a map is stored; before that,
     * handleMap itself sends onStart and onResume.
     */
    fun resumeMap() {
        if (map != null) viewBinding.dynamicMap.onResume()
    }

    fun startMap() {
        if (map != null) viewBinding.dynamicMap.onStart()
    }

    fun pauseMap() {
        if (map != null) viewBinding.dynamicMap.onPause()
    }

    fun stopMap() {
        if (map != null) viewBinding.dynamicMap.onStop()
    }

    /**
     * Only the header's click listener is cleared; the root listener set by setTileCallback stays
     * in place.
     */
    fun unbindTileCallback() {
        viewBinding.tileHeader.root.setOnClickListener(null)
        sessionCallbacks = null
    }

    /**
     * The header is clickable and shows its arrow only when history is enabled. Taps on the tile
     * body reach the fence handler only when no primary fence is assigned.
     */
    fun setTileCallback(callback: ActionCallbacks, isHistoryEnabled: Boolean, isPrimaryFenceAssigned: Boolean) {
        viewBinding.tileHeader.run {
            if (isHistoryEnabled) root.setOnClickListener { view -> onHistoryClicked(callback, view) }
            else {
                root.setOnClickListener(null)
                root.setClickable(false)
            }
            navigationArrow.setVisibility(if (isHistoryEnabled) VISIBLE else GONE)
        }
        if (isPrimaryFenceAssigned) viewBinding.root.setOnClickListener(null)
        else viewBinding.root.setOnClickListener { view -> onFenceClicked(callback, view) }
        sessionCallbacks = callback
    }

    /**
     * A pending map request is deactivated only if no map is stored yet; an existing map stays
     * attached but hidden. The message also becomes the tile's accessibility description.
     */
    fun showErrorState(errorMessage: String, noLocationIconResId: Int = DrawableResources.icn_location_no_data) {
        if (!hasMap()) sessionMapCallback?.let { it.isActive = false }
        viewBinding.locationName.setVisibility(GONE)
        viewBinding.locationStatus.setVisibility(GONE)
        viewBinding.locationTime.setVisibility(GONE)
        viewBinding.dynamicMap.setVisibility(GONE)
        viewBinding.dynamicMapProgressBar.setVisibility(GONE)
        viewBinding.mapLoadingOverlay.setVisibility(GONE)
        viewBinding.locationErrorMessage.apply {
            text = errorMessage
            setVisibility(VISIBLE)
        }
        viewBinding.noLocationIcon.apply {
            setImageResource(noLocationIconResId)
            setVisibility(VISIBLE)
        }
        viewBinding.tileContent.contentDescription = errorMessage
    }
    /**
     * Shows the place name as well as the status and time, and builds the tile's description from
     * the status and the accessible time text.
     */
    fun showFenceStatus(
        fenceStatus: String,
        fenceName: String,
        displayTime: AmbientLocationTileDisplayTime
    ) {
        viewBinding.locationStatus.text = fenceStatus
        viewBinding.locationName.text = fenceName
        viewBinding.locationTime.run {
            text = displayTime.relativeTime
            contentDescription = displayTime.relativeTimeAccessibilityText
        }
        viewBinding.tileContent.contentDescription = context.getString(StringResources.ambient_tile_content_description, fenceStatus, displayTime.relativeTimeAccessibilityText)
        showLocationContent(VISIBLE)
    }

    /**
     * The place name is hidden, and the status reads as an approximate last location when the
     * accuracy check passes for this zoom level.
     */
    fun showLastLocation(locationAccuracy: Double, displayTime: AmbientLocationTileDisplayTime) {
        val isApproximate = agHelper.isAccuracyAcceptable(LOCATION_ZOOM_LEVEL, locationAccuracy)
        val statusText = if (isApproximate) StringResources.ambient_last_approximate_location else StringResources.ambient_last_location
        viewBinding.locationStatus.setText(statusText)
        viewBinding.locationTime.text = displayTime.relativeTime
        val description = context.getString(StringResources.ambient_tile_content_description, context.getString(statusText), displayTime.relativeTimeAccessibilityText)
        viewBinding.tileContent.contentDescription = description
        showLocationContent(GONE)
    }

    /**
     * Hides the map and the other text lines, and uses the pending text both as the status and as
     * the tile's description, together with a map icon.
     */
    fun showPendingUpdate() {
        val pendingString = resources.getString(StringResources.ambient_pending_update)
        viewBinding.locationName.setVisibility(GONE)
        viewBinding.locationTime.setVisibility(GONE)
        viewBinding.dynamicMap.setVisibility(GONE)
        viewBinding.locationErrorMessage.setVisibility(GONE)
        viewBinding.locationStatus.apply {
            text = pendingString
            setVisibility(VISIBLE)
        }
        viewBinding.tileContent.contentDescription = pendingString
        viewBinding.noLocationIcon.apply {
            setImageResource(DrawableResources.icn_map_view)
            setVisibility(VISIBLE)
        }
    }
}
