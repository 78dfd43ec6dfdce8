/*
 * Geometry and formatting helpers for circular map fences. Kilometres and miles use 1000 and
 * 1609.34 metres per unit. Pixel radius and zoom come from a 256-pixel tile spanning an equatorial
 * circumference of 40,075,000 m, scaled by cos(latitude). computeEnclosingCircle offsets each
 * circle in four headings with great-circle formulas and centres on the bounding box.
 */
package location

import android.content.Context
import android.location.Location
import app.resources2.StringResources
import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin

internal object MapRadiusUtils {

    /**
     * Used to turn the natural log into a base-2 log in zoomForRadius.
     */
    private val LOG_OF_TWO = ln(2.0)

    /** Converts the given radius to a pixel radius at the given map zoom level. */
    @JvmStatic
    fun radiusToPixels(latitude: Double, radiusMeters: Double, zoom: Float): Int {
        // Divides the radius by metres per pixel at this latitude, where one tile's 256 pixels
        // cover the circumference times cos(latitude) and pixels double per zoom level. For
        // example, at the equator and zoom 0, 40,075,000 m gives 256 pixels.
        return (256 * radiusMeters * 2.0.pow(zoom.toDouble()) / (cos(latitude * Math.PI / 180.0) * 40075000)).toInt()
    }

    private fun offsetLatLng(center: LatLng, distMeters: Double, heading: Double): LatLng {
        // Angular distance on a sphere with a mean Earth radius of 6,371,009 m. The
        // destination-point formulas below take a heading in degrees clockwise from north.
        val angularDistanceRadians = distMeters / 6371009.0
        val headingRadians = Math.toRadians(heading)
        val latRadians = Math.toRadians(center.latitude)
        val lngRadians = Math.toRadians(center.longitude)
        val cosAngular = cos(angularDistanceRadians)
        val sinAngular = sin(angularDistanceRadians)
        val sinLat = sin(latRadians)
        val sinAngularTimesCosLat = sinAngular * cos(latRadians)
        val sinOffsetLat = sinLat * cosAngular + cos(headingRadians) * sinAngularTimesCosLat
        val offsetLatRadians = asin(sinOffsetLat)
        val offsetLngRadians = lngRadians + atan2(
            sinAngularTimesCosLat * sin(headingRadians),
            cosAngular - sinLat * sinOffsetLat
        )
        return LatLng(Math.toDegrees(offsetLatRadians), Math.toDegrees(offsetLngRadians))
    }

    @JvmStatic
    fun formatRadiusLabel(meters: Double, isMetric: Boolean, context: Context): String {
        return if (isMetric) {
            // Passes the unrounded kilometre or mile value to the format string, while
            // getRadiusDescription passes the radius exactly as given.
            context.getString(StringResources.edit_fence_radius_km, meters / 1000.0)
        } else {
            context.getString(StringResources.edit_fence_radius_mi, meters / 1609.34)
        }
    }

    @JvmStatic
    fun roundToDisplayUnits(meters: Double, isMetric: Boolean): Double {
        // For example, 3219 m in imperial is about 2.0002 mi, so 200.02 rounds to 200 and the
        // method returns 2.0.
        val scale = if (isMetric) 1000.0 else 1609.34
        return round(meters / scale * 100) / 100.0
    }

    /**
     * Inverse of the scale in roundToDisplayUnits: 2.0 with isMetric false gives 3218.68 m.
     */
    @JvmStatic
    fun toMeters(isMetric: Boolean, radius: Double): Double = radius * if (isMetric) 1000.0 else 1609.34

    /** Compute an enclosing circle for a set of geo-points. */
    @JvmStatic
    fun computeEnclosingCircle(items: List<Pair<LatLng, Double>>): Pair<LatLng, Int> {
        // Sentinels start at the opposite extremes, so the first item's offsets replace them. With
        // an empty list, the center comes out near (0, 0) and the radius is the distance to the
        // farthest sentinel.
        var south = LatLng(90.0, 0.0)
        var north = LatLng(-90.0, 0.0)
        var west = LatLng(0.0, 179.9999999999999)
        var east = LatLng(0.0, -180.0)
        for (item in items) {
            val latLng = item.first
            val radiusMeters = item.second
            // Headings 0, 180, 90 and 270 give this circle's northmost, southmost, eastmost and
            // westmost points, which widen the running bounds.
            val northPoint = offsetLatLng(latLng, radiusMeters, 0.0)
            if (northPoint.latitude > north.latitude) {
                north = northPoint
            }
            val southPoint = offsetLatLng(latLng, radiusMeters, 180.0)
            if (southPoint.latitude < south.latitude) {
                south = southPoint
            }
            val eastPoint = offsetLatLng(latLng, radiusMeters, 90.0)
            if (eastPoint.longitude > east.longitude) {
                east = eastPoint
            }
            val westPoint = offsetLatLng(latLng, radiusMeters, 270.0)
            if (westPoint.longitude < west.longitude) {
                west = westPoint
            }
        }
        // The centre is the midpoint of the bounding box, not an average of the item centres.
        val center = LatLng(
            (south.latitude + north.latitude) / 2,
            (west.longitude + east.longitude) / 2
        )
        val distance = FloatArray(3)
        // The radius is the largest distance from the center to the four extremes, and
        // distance[0] holds each measurement in meters.
        var maxDistance = 0f
        for (extreme in listOf(north, south, east, west)) {
            Location.distanceBetween(
                center.latitude,
                center.longitude,
                extreme.latitude,
                extreme.longitude,
                distance
            )
            maxDistance = maxOf(maxDistance, distance[0])
        }
        // Converting to Int truncates the fractional metres of the largest distance.
        return Pair(center, maxDistance.toInt())
    }

    /** Returns the radius description. */
    @JvmStatic
    fun getRadiusDescription(radius: Double, isMetric: Boolean, context: Context): String {
        val resource = if (isMetric) {
            StringResources.edit_fence_radius_km
        } else {
            StringResources.edit_fence_radius_mi
        }
        return context.getString(resource, radius)
    }

    /** Returns the map zoom level for the given radius at the given latitude. */
    @JvmStatic
    fun zoomForRadius(latitude: Double, radiusMeters: Double): Float {
        // Returns log2(cos(lat) * 18785156.25 / radius), so halving the radius raises the zoom by
        // exactly one level.
        return (ln(
            cos(latitude * Math.PI / 180.0) * 18785156.25 / radiusMeters
        ) / LOG_OF_TWO).toFloat()
    }

    /**
     * Both bounds are inclusive. RadiusInputParser.parseAndValidateRadius uses this result to
     * decide whether to call its out-of-range listener.
     */
    @JvmStatic
    fun isRadiusWithinRange(radiusEntered: Double, minimumRadius: Double, maximumRadius: Double): Boolean =
        radiusEntered >= minimumRadius && radiusEntered <= maximumRadius
}
