/*
 * Picks a map camera center and zoom for a marker list from the camera's current zoom and visible
 * region. computeCameraUpdate measures the visible span in degrees and greedily keeps the
 * highest-priority markers whose bounding box still passes fitsWithin. It then centers on that box
 * and asks computeZoom, which combines per-axis zoomForSpan results, for a zoom that shows it.
 * Markers without a locationEvent count as sitting at the default point, and every result carries
 * the input marker list unchanged.
 */
package ambient.charts

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import app.model6.MapLocationMarkerModel
import app.model6.MapModel
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object MarkerCameraHelper {

    private const val DEFAULT_LATITUDE = 45.1580849
    private const val DEFAULT_LONGITUDE = -71.6235479
    /**
     * Ranges are multiplied by this before comparison, so a set fits only if its range is at most
     * about 77% (1 / 1.3) of the visible degrees.
     */
    private const val ZOOM_PADDING = 1.3f
    private const val ZOOM_MIN = 9f
    private const val ZOOM_MAX = 15f

    fun computeCameraUpdate(
        mapMarkers: List<MapLocationMarkerModel>,
        currentZoom: Float?,
        currentVisibleRegion: VisibleRegion?
    ): MapModel {
        if (currentZoom == null || currentVisibleRegion == null || mapMarkers.isEmpty()) {
            val lastOrDefault = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
            val lastZoom = ZOOM_MAX
            return MapModel(
                center = lastOrDefault,
                zoom = lastZoom,
                markers = mapMarkers
            )
        }

        val latitudeSpan = abs(currentVisibleRegion.farLeft.latitude - currentVisibleRegion.nearLeft.latitude)
        val longitudeSpan = abs(currentVisibleRegion.nearRight.longitude - currentVisibleRegion.nearLeft.longitude)

        // Markers are taken by priority (2 first, then 1, then 0); each one is
        // kept only if the kept set still fits the current viewport.
        val fittingMarkers = mutableListOf<MapLocationMarkerModel>()
        // Priorities other than 2, 1 and 0 are never scanned, and within a level the list order
        // decides which markers are kept first. A lone marker has zero range, so it fits whenever
        // the spans are not NaN.
        for (priority in listOf(2, 1, 0)) {
            val levelMarkers = mapMarkers.filter { it.priority == priority }
            for (marker in levelMarkers) {
                if (fitsWithin(fittingMarkers + marker, currentZoom, latitudeSpan, longitudeSpan)) {
                    fittingMarkers += marker
                }
            }
        }

        // Use the fitting set for both center and zoom. When nothing fits in
        // the current viewport, center on the average of all markers and use
        // the minimum zoom.
        val centroidSet = if (fittingMarkers.isNotEmpty()) fittingMarkers else mapMarkers
        val lats = centroidSet.map { it.locationEvent?.lat ?: DEFAULT_LATITUDE }
        val longs = centroidSet.map { it.locationEvent?.long ?: DEFAULT_LONGITUDE}
        // Center is the bounding-box midpoint: latitudes 45.0, 45.1 and 46.0 give 45.5, whereas
        // the fallback mean below gives about 45.37.
        val centerLat = (lats.max() + lats.min()) / 2.0
        val centerLng = (longs.max() + longs.min()) / 2.0
        val centerPos = if (fittingMarkers.isNotEmpty()) {
            LatLng(centerLat, centerLng)
        } else {
            LatLng(lats.average(), longs.average())
        }

        val newZoom = computeZoom(fittingMarkers, currentZoom, latitudeSpan, longitudeSpan)

        return MapModel(
            center = centerPos,
            zoom = newZoom,
            markers = mapMarkers
        )
    }

    fun fitsWithin(markers: List<MapLocationMarkerModel>, zoom: Float, latSpan: Double, lngSpan: Double): Boolean {
        // The empty case also keeps max() and min() below from being called on an empty list.
        if (markers.isEmpty()) return true
        val lats = markers.map { it.locationEvent?.lat ?: DEFAULT_LATITUDE }
        val longs = markers.map { it.locationEvent?.long ?: DEFAULT_LONGITUDE }
        val latRange = lats.max() - lats.min()
        val lngRange = longs.max() - longs.min()

        // Determine if the data range fits within the current visible span. Convert to visible degrees.
        val visibleLatDeg = latSpan * 2.0.pow((zoom - 9).toDouble()).toFloat()
        val visibleLngDeg = lngSpan * 2.0.pow((zoom - 9).toDouble()).toFloat()
        return latRange * ZOOM_PADDING <= visibleLatDeg && lngRange * ZOOM_PADDING <= visibleLngDeg
    }

    fun computeZoom(markers: List<MapLocationMarkerModel>, zoom: Float, latSpan: Double, lngSpan: Double): Float {
        // Determine zoom needed to view all markers
        if (markers.isEmpty()) return ZOOM_MIN
        val lats = markers.map { it.locationEvent?.lat ?: DEFAULT_LATITUDE }
        val longs = markers.map { it.locationEvent?.long ?: DEFAULT_LONGITUDE}
        val latRange = lats.max() - lats.min()
        val lngRange = longs.max() - longs.min()

        // When all kept markers sit at one point there is nothing to fit, so the closest zoom is
        // returned instead of passing two zero ranges to zoomForSpan.
        if (latRange < 1e-6 && lngRange < 1e-6) return ZOOM_MAX

        // compute required zoom for latitude and longitude
        val zLat = zoomForSpan(latRange.toFloat(), zoom, latSpan.toFloat())
        val zLng = zoomForSpan(lngRange.toFloat(), zoom, lngSpan.toFloat())
        // The smaller zoom shows both axes; a zero range on one axis makes its result positive
        // infinity, so min keeps the other axis.
        val z = min(zLat, zLng)

        val clamped = max(z, ZOOM_MIN).coerceAtMost(ZOOM_MAX)
        return clamped
    }

    fun zoomForSpan(delta: Float, zoom: Float, span: Float): Float {
        val availableDegrees = delta * ZOOM_PADDING
        // The negated test sends a NaN span to ZOOM_MAX as well as zero or negative spans.
        if (!(span > 0.0f)) return ZOOM_MAX

        // Result is zoom minus log2(padded delta / span): zoom 12, span 0.2 and delta 0.4 give a
        // padded 0.52, which is 2.6 spans, log2 about 1.38, so about 10.62.
        return (zoom - ln((availableDegrees / span).toDouble()).toFloat() / ln(2.0)).toFloat()
    }
}
