/*
 * Draws a single trip on a Google map: speed-coloured route polylines, start and end pins, alert
 * pins and speeding markers. It then optionally fits the camera to what was drawn. updateTrip is
 * the entry point and clears the map before each redraw, so every call shows only the latest trip.
 * The map is styled and wired for marker clicks once at construction, and tapping a speeding
 * marker notifies the callback, recentres the map and opens the marker's info window. release
 * detaches the adapter, clears the map and drops the map reference, after which every call does
 * nothing.
 */
package app.cars2

import android.content.Context
import android.location.Location
import app.car.CarLocationItem
import app.car.SpeedLevel
import app.car.TripSpeedStatsItem
import app.cars.tripinfo.TripInfoViewAdapter
import app.cars.webservice.TripAlertItem
import app.cars.webservice.TripItem
import app.events.model.IconIds
import app.image.BitmapUtils
import app.res.RawRes
import app.resources2.StringResources
import app.speeding.getFormattedSpeedByThresholdDescription
import app.tripmap.MapPadding
import app.tripmap.TripRouteData
import app.ui.UiModeHelper
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.util.TimeZone
import com.google.android.gms.maps.GoogleMap

/**
 * A null map is accepted. All drawing then does nothing because every map call goes through a
 * null-safe reference.
 */
class TripMapController(
    context: Context,
    map: GoogleMap?,
    private val timeZone: TimeZone,
    private var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = TripInfoViewAdapter(context.applicationContext, timeZone),
    private val onSpeedingMarkerClicked: ((TripSpeedStatsItem) -> Unit)? = null
) {
    private var googleMap: GoogleMap? = map

    /**
     * Only the application context is kept, and icons, colours and strings are resolved from it.
     */
    private val context = context.applicationContext

    /**
     * Sizes are computed on first use and reused for every later trip.
     */
    private val iconSize: Int by lazy {
        CarFormatter.getDefaultMarkerSize(context)
    }

    private val polylineWidth: Float by lazy {
        CarFormatter.getRouteStrokeWidth(context)
    }

    /**
     * 70 dp converted to pixels, e.g. 140 px at density 2. It is used to shift the camera when a
     * speeding marker is tapped.
     */
    private val bottomOffset: Float by lazy {
        context.resources.displayMetrics.density * 70f
    }

    init {
        googleMap?.let { setupMap(it) }
    }

    /**
     * Splits the route into runs of equal segmentColor, where a point's colour is that of the
     * segment ending at it, so the first point's colour is ignored. Neighbouring runs share their
     * boundary point so the lines join. For colours [A, B, B, C] it yields points 0-2 as B and
     * points 2-3 as C. Fewer than two points gives no segments.
     */
    private fun getRouteSegments(locationRoute: List<CarLocationItem>): List<Pair<List<LatLng>, SpeedLevel>> {
        if (locationRoute.size < 2) return emptyList()

        val result = mutableListOf<Pair<List<LatLng>, SpeedLevel>>()
        var currentColor = locationRoute[1].segmentColor
        var currentPath = mutableListOf(LatLng(locationRoute[0].latitude, locationRoute[0].longitude))

        for (i in 1 until locationRoute.size) {
            val carLocation = locationRoute[i]
            val latLng = LatLng(carLocation.latitude, carLocation.longitude)
            currentPath.add(latLng)

            val nextCarLocation = locationRoute.getOrNull(i + 1)
            // On the last point the next location is null, which always differs from the current
            // colour. That flushes the final run, and continue then ends the loop without
            // assigning a colour.
            if (nextCarLocation?.segmentColor != currentColor) {
                result.add(currentPath to currentColor)
                currentPath = mutableListOf(latLng)
                currentColor = nextCarLocation?.segmentColor ?: continue
            }
        }

        return result
    }

    private fun addSegment(points: List<LatLng>, segmentColor: SpeedLevel) {
        if (points.size < 2) return // skip invalid segments

        googleMap?.addPolyline(PolylineOptions().apply {
            addAll(points)
            width(polylineWidth)
            color(context.getColor(segmentColor.colorRes))
        })
    }

    private fun drawRoute(locationRoute: List<CarLocationItem>?) {
        locationRoute
            ?.takeUnless { it.isEmpty() }
            ?.let { getRouteSegments(it) }
            ?.forEach { (points, segmentColor) -> addSegment(points, segmentColor) }
    }

    /**
     * Nothing is drawn when neither the trip nor the route gives both ends.
     */
    private fun addTripStartEnd(tripItem: TripItem, locationRoute: List<CarLocationItem>?) {
        val (start, end) = getRoutePair(tripItem, locationRoute) ?: return

        val startIcon = BitmapUtils.createVectorIcon(context, IconIds.carTripBegin, iconSize)
        val endIcon = BitmapUtils.createVectorIcon(context, IconIds.carTripEnd, iconSize)

        addMarker(start, startIcon, context.getString(StringResources.car_trip_start))
        addMarker(end, endIcon, context.getString(StringResources.car_trip_end))
    }

    private fun getRoutePair(
        tripItem: TripItem,
        locationRoute: List<CarLocationItem>?
    ): Pair<LatLng, LatLng>? {
        // A recorded end position wins and is paired with the trip's start position. Otherwise the
        // first and last route points are used, which needs at least two points.
        return when {
            tripItem.endPosition != null -> {
                // Reading into a local gives a non-null value that the property itself may not
                // smart-cast to.
                val endLocation = tripItem.endPosition ?: return null
                tripItem.startPosition.toLatLngPair(endLocation)
            }

            !locationRoute.isNullOrEmpty() && locationRoute.size > 1 -> {
                locationRoute.first().toLatLngPair(locationRoute.last())
            }

            else -> null
        }
    }

    private fun CarLocationItem.toLatLngPair(other: CarLocationItem): Pair<LatLng, LatLng> =
        LatLng(latitude, longitude) to LatLng(other.latitude, other.longitude)

    /**
     * One icon is shared by all alert markers, and alerts without a location are skipped.
     */
    private fun addAlerts(tripAlerts: List<TripAlertItem>) {
        val alertIcon = BitmapUtils.createVectorIcon(context, IconIds.carAlertPin, iconSize)

        for (alert in tripAlerts) {
            val text = alert.alertDesc

            alert.alertLocation?.let {
                addMarker(LatLng(it.latitude, it.longitude), alertIcon, text)
            }
        }
    }

    private fun addSpeedingMarkers(speedingEvents: List<TripSpeedStatsItem>) {
        // Returning early skips creating the icon when there is nothing to mark.
        if (speedingEvents.isEmpty()) return

        val speedingIcon = BitmapUtils.createVectorIcon(context, IconIds.carSpeeding, iconSize)

        for (event in speedingEvents) {
            val text = event.getFormattedSpeedByThresholdDescription(context, timeZone)

            // Each marker is tagged with its event. That tag is how handleMarkerClick recognises
            // speeding markers, and it is what gets passed to the callback.
            googleMap?.addMarker(MarkerOptions().apply {
                position(LatLng(event.maxSpeedLat, event.maxSpeedLong))
                anchor(0.5f, 0.5f)
                icon(speedingIcon)
                title(text)
            })?.tag = event
        }
    }

    private fun addMarker(latLng: LatLng, icon: BitmapDescriptor, title: String?) {
        googleMap?.addMarker(MarkerOptions().apply {
            anchor(0.5f, 0.5f)
            position(latLng)
            icon(icon)
            title(title)
        })
    }

    /**
     * Straight-line distance in metres, computed by Android's Location.distanceTo.
     */
    private fun distanceMeters(firstPoint: LatLng, secondPoint: LatLng): Float {
        val locA = Location("").apply {
            latitude = firstPoint.latitude
            longitude = firstPoint.longitude
        }
        val locB = Location("").apply {
            latitude = secondPoint.latitude
            longitude = secondPoint.longitude
        }
        return locA.distanceTo(locB)
    }

    /**
     * Compact point sets are shown at a fixed zoom of 15 around the bounds centre instead of being
     * fitted. Others are fitted with 100 px of padding.
     */
    private fun zoomToBounds(latLngs: List<LatLng>) {
        if (latLngs.isEmpty()) return

        val boundsBuilder = LatLngBounds.builder()
        latLngs.forEach(boundsBuilder::include)

        val bounds = boundsBuilder.build()

        val cameraUpdate = if (isCompact(latLngs)) {
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(bounds.center, 15f)
        } else {
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 100)
        }

        googleMap?.moveCamera(cameraUpdate)
    }

    /**
     * Compact means start-to-end, start-to-middle and middle-to-end are each under 500 m. Example:
     * points at 0, 300 and 450 m along a line pass, while a loop that returns to its start but has
     * its middle point 800 m away fails.
     */
    private fun isCompact(latLngs: List<LatLng>): Boolean {
        if (latLngs.size < 2) return true

        val start = latLngs.first()
        val end = latLngs.last()
        val mid = latLngs.getOrNull(latLngs.size / 2)

        val thresholdMeters = 500f

        return distanceMeters(start, end) < thresholdMeters &&
                (mid == null || (distanceMeters(start, mid) < thresholdMeters &&
                        distanceMeters(mid, end) < thresholdMeters))
    }

    private fun zoomTo(latLng: LatLng?) {
        latLng?.let { googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(it, 15f)) }
    }

    /**
     * Centres on the point, then animates a scroll of -bottomOffset pixels, leaving the point that
     * far below the screen centre.
     */
    private fun centerOn(latLng: LatLng) {
        googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng))
        googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.scrollBy(0f, -bottomOffset))
    }

    fun updateTrip(
        centerMap: Boolean,
        tripItem: TripItem,
        lastKnownLocation: CarLocationItem?,
        tripRouteData: TripRouteData,
        padding: MapPadding
    ) {

        // Clearing first removes the previous trip along with every other marker and line on the
        // map.
        clearMap()

        val route = tripRouteData.locationRoute
        drawRoute(route)
        addTripStartEnd(tripItem, route)
        addAlerts(tripItem.tripAlertsList)
        addSpeedingMarkers(tripRouteData.speedingEvents)

        // Drawing always happens; only the camera move depends on centerMap.
        if (centerMap) {
            fitTripCamera(
                tripRouteData = tripRouteData,
                tripItem = tripItem,
                lastKnownLocation = lastKnownLocation,
                padding = padding
            )
        }
    }

    /**
     * Camera priority is the route if it has any point, then the alerts (one alert at zoom 15,
     * several fitted to bounds), then the last known location. With none of these, only the
     * padding changes.
     */
    private fun fitTripCamera(
        tripRouteData: TripRouteData,
        tripItem: TripItem,
        lastKnownLocation: CarLocationItem?,
        padding: MapPadding
    ) {
        // Padding is applied before any camera move so the move takes it into account.
        googleMap?.setPadding(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom
        )

        // Unlike drawRoute, this counts a one-point route, which is then shown at zoom 15 through
        // isCompact.
        val routePoints = tripRouteData.locationRoute
            ?.map { LatLng(it.latitude, it.longitude) }
            .orEmpty()

        val alertPoints = tripItem.tripAlertsList
            .mapNotNull { alert ->
                alert.alertLocation?.let { LatLng(it.latitude, it.longitude) }
            }

        when {
            routePoints.isNotEmpty() -> zoomToBounds(routePoints)
            alertPoints.isNotEmpty() -> if (alertPoints.size == 1) {
                zoomTo(alertPoints.first())
            } else {
                zoomToBounds(alertPoints)
            }
            lastKnownLocation != null -> zoomTo(LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude))
        }
    }

    /**
     * Only speeding markers, recognised by their tag, are handled. Returning false hands other
     * markers to the map's default click behaviour, while true means this method did the centring
     * and opened the info window itself.
     */
    private fun handleMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        val speedDesc = marker.tag as? TripSpeedStatsItem ?: return false

        onSpeedingMarkerClicked?.invoke(speedDesc)

        marker.position.let(::centerOn)
        marker.showInfoWindow()

        return true
    }

    private fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean = handleMarkerClick(marker)

    /**
     * Applies the dark map style only when resources are in dark mode, hides the map toolbar, caps
     * zoom at 17.5, and installs the info window adapter and click handler.
     */
    private fun setupMap(it: GoogleMap) {
        if (UiModeHelper.isResourcesInDarkMode(context.resources)) {
            it.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, RawRes.night_theme_google_map))
        }
        it.uiSettings.isMapToolbarEnabled = false
        it.setMaxZoomPreference(17.5f)

        infoWindowAdapter?.let { adapter ->
            it.setInfoWindowAdapter(adapter)
        }

        it.setOnMarkerClickListener { marker ->
            onMarkerClick(marker)
        }
    }

    private fun clearMap() {
        googleMap?.clear()
    }

    /**
     * The adapter is detached and the map cleared while the reference still exists. Nothing
     * reassigns googleMap afterwards, so this instance can't draw again.
     */
    fun release() {
        googleMap?.setInfoWindowAdapter(null)
        clearMap()
        googleMap = null
        infoWindowAdapter = null
    }
}
