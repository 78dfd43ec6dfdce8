package com.lorvirio.alarmmobile.android.feature.nordevio.util;

import android.content.Context;
import android.location.Location;

import com.lorvirio.alarmmobile.android.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * Static helpers for map zoom, circle sizing, geodesic offsets and mile or kilometer radius
 * conversion. Distances are in meters unless a name says otherwise.
 */
public class GeoUtils {
    public static final double LN_2 = Math.log(2);
    /**
     * Shared numerator of the zoom formulas, zoom = log2(BASE_LOG_VALUE / meters), so halving the
     * meters raises the zoom by exactly 1.
     */
    public static final double BASE_LOG_VALUE = 1.878515625E07;

    /**
     * The short distance gives the maximum zoom and the long one the minimum. Each pair spans a
     * 100x range, so each MIN is its MAX minus log2(100), about 6.64 levels. The kilometer pair
     * uses 1.5 km and 150 km.
     */
    public static final float MAX_ZOOM_MI = (float) (Math.log(BASE_LOG_VALUE / 1609.34) / LN_2); // 1 mile in meters
    public static final float MAX_ZOOM_KM = (float) (Math.log(BASE_LOG_VALUE / 1500.0) / LN_2);
    public static final float MIN_ZOOM_MI = (float) (Math.log(BASE_LOG_VALUE / 160934.0) / LN_2); // 100 miles in meters
    public static final float MIN_ZOOM_KM = (float) (Math.log(BASE_LOG_VALUE / 150000.0) / LN_2);

    /**
     * Compute offset position
     *
     * @param from the from point
     * @param meters  the offset meters
     * @param head the need offset head
     *
     * @return the position that has offset
     */
    public static LatLng computeOffsetPosition(LatLng from, double meters, double head) {
        // Angular distance in radians on a sphere of mean Earth radius; 6371 m gives about 0.001
        // rad.
        double distance = meters / 6.371009E06;
        double heading = Math.toRadians(head);

        double frlat = Math.toRadians(from.latitude);
        double frlng = Math.toRadians(from.longitude);

        double cosDistance = Math.cos(distance);
        double sinDistance = Math.sin(distance);
        double sinFrlat = Math.sin(frlat);
        double sinFrlatcosDistance = sinFrlat * cosDistance;
        double cosFrlat = Math.cos(frlat);
        double cosFrlatsinDistance = cosFrlat * sinDistance;

        // Spherical destination formula: sin(lat2) = sin(lat1)cos(d) +
        // cos(lat1)sin(d)cos(heading). Heading is in degrees clockwise from north, so 0 is north
        // and 90 is east.
        double tolat = Math.asin(sinFrlatcosDistance + cosFrlatsinDistance * Math.cos(heading));
        // The second atan2 argument repeats the sin(lat2) expression instead of taking sin of
        // tolat. The longitude is not wrapped here and can pass 180.
        double tolng = frlng + Math.atan2(
                (sinDistance * cosFrlat) * Math.sin(heading), cosDistance - sinFrlat * (sinFrlatcosDistance + cosFrlatsinDistance * Math.cos(heading)));

        return new LatLng(Math.toDegrees(tolat), Math.toDegrees(tolng));
    }

    /**
     * Get zoom level of map at latitude with mpp
     *
     * @param latitude The latitude
     * @param mpp the value of meter per pixel
     *
     * @return the zoom level
     */
    public static float getZoomLevel(double latitude, double mpp) {
        // Latitude is in degrees. The cos factor lowers the zoom for the same meters per pixel
        // away from the equator: at 60 degrees cos is 0.5, one level lower. Doubling mpp also
        // lowers the zoom by 1.
        return (float) (Math.log(BASE_LOG_VALUE * Math.cos(latitude * Math.PI / 180) / mpp) / LN_2);
    }

    /**
     * Calculate radius in pixel for Circle Overlays of a specified real-world radius
     *
     * @param latitude The latitude
     * @param radius radius in meter
     * @param zoomLevel The zoom level
     *
     * @return The corresponding circle size
     */
    public static int calculateCircleRadius(double latitude, double radius, float zoomLevel) {
        // World width in pixels is 256 * 2^zoom over an equatorial circumference of 40,075,000 m,
        // scaled by cos(latitude). At the equator and zoom 10, a 1000 m radius is about 6.54
        // pixels, truncated to 6.
        int circlePixels = (int) (radius * (256 * Math.pow(2, zoomLevel)) / (40075000 * Math.cos(latitude * Math.PI / 180)));
        return circlePixels;
    }

    /**
     * Converts meters to miles or kilometer according to isKM param
     *
     * @param valueInMeter distance in meter
     * @param isKM Convert to KM if true, or MI
     * @param context The Context
     *
     * @return The text to be displayed for user
     */
    public static String convertAndGetRadiusText(double valueInMeter, boolean isKM, Context context) {
       // Uses 1609.34 meters per mile. The value is not rounded here, unlike in
       // convertToRadiusKmOrMi.
       return getRadiusText(valueInMeter / (isKM ? 1000.0 : 1609.34), isKM, context);
    }

    /**
     * Converts String based off of distance value and presence of kilometers
     *
     * @param distanceValue  the converted GeoFence distance.
     * @param useKilometers whether or not the value used kilometers as its scale.
     *
     * @return a String based off of those values.
     */
    public static String getRadiusText(double distanceValue, boolean useKilometers, Context context) {
        if (useKilometers) {
            // The double is passed as the format argument, so the displayed precision comes from
            // the string resource.
            return context.getString(R.string.edit_fence_radius_km, distanceValue);
        }
        else {
            return context.getString(R.string.edit_fence_radius_mi, distanceValue);
        }
    }

    /**
     * Convert meters to miles or kilometer value
     * @param radius radius in meter
     * @param useKilometers use KM if true or MI if false
     * @return radius in KM to format at #.## if KM is true or MI if KM is false
     */
    public static double convertToRadiusKmOrMi(double radius, boolean useKilometers) {
        double divisor = useKilometers ? 1000.0 : 1609.34;
        // Rounds half up to two decimals. For example, 2500 m is 1.55343 miles; times 100 is
        // 155.34, which rounds to 155, giving 1.55.
        return Math.round(radius / divisor * 100.0) / 100.0;
    }

    /**
     * Converts @param value to meters based on value of boolean
     *
     * @param useKilometers value used to determine if it is a properly scaled value.
     *
     * @return the value that represents the kilometer or mile value we stored,
     *  multiplied by its appropriate value for the number of meters per unit (kilometer or mile).
     */
    public static double convertToRadiusMeters(boolean useKilometers, double value) {
        // Inverse of convertToRadiusKmOrMi. A round trip can drift by up to 0.005 units, about 8 m
        // for miles or 5 m for kilometers.
        return useKilometers ? value * 1000.0 : value * 1609.34;
    }

    /**
     * Return true if the @param value is between min value and max value inclusive
     * @param min min value
     * @param max max value
     * @return true if value is between min and max, or false
     */
    public static boolean isValidRadius(double value, double min, double max) {
        // Both bounds are inclusive. If min exceeds max, or any argument is NaN, the result is
        // false.
        return value >= min && value <= max;
    }

    /**
     * Each pair is a center and a radius in meters. Builds a box around all circles from each
     * circle's north, south, east and west edge. Returns the box center and its distance in whole
     * meters to the southmost edge. An empty list keeps the start values, giving a center near 0,0
     * and a radius of about 10,000 km to the pole.
     */
    public static Pair<LatLng, Integer> getMiddlePointAndRadius(List<Pair<LatLng, Double>> locations) {
        Iterator<Pair<LatLng, Double>> iterator = locations.iterator();
        // Each extreme starts at the opposite side of the globe so the first circle replaces it.
        LatLng pointSouthMost = new LatLng(90, 0);
        LatLng pointNorthMost = new LatLng(-90, 0);
        LatLng pointWestMost = new LatLng(0, 180 - 1e-13);
        LatLng pointEastMost = new LatLng(0, -180);
        while (iterator.hasNext()) {
            Pair<LatLng, Double> location = iterator.next();
            // Check bound lat
            LatLng ptNorth = computeOffsetPosition(location.getFirst(), location.getSecond(), 0);
            if (ptNorth.latitude > pointNorthMost.latitude) {
                pointNorthMost = ptNorth;
            }

            // Heading 180 is due south, 90 is east and 270 is west.
            LatLng ptSouth = computeOffsetPosition(location.getFirst(), location.getSecond(), 180);
            if (ptSouth.latitude < pointSouthMost.latitude) {
                pointSouthMost = ptSouth;
            }

            LatLng ptEast = computeOffsetPosition(location.getFirst(), location.getSecond(), 90);
            if (ptEast.longitude > pointEastMost.longitude) {
                pointEastMost = ptEast;
            }

            LatLng ptWest = computeOffsetPosition(location.getFirst(), location.getSecond(), 270);
            if (ptWest.longitude < pointWestMost.longitude) {
                pointWestMost = ptWest;
            }
        }
        double midLat = (pointNorthMost.latitude + pointSouthMost.latitude) / 2;
        // The longitude midpoint is the plain average of the east and west extremes.
        double midLon = (pointEastMost.longitude + pointWestMost.longitude) / 2;
        LatLng middlePoint = new LatLng(midLat, midLon);
        // Get radius distance
        float distance[] = new float[3];
        Location.distanceBetween(middlePoint.latitude, middlePoint.longitude, pointSouthMost.latitude, pointSouthMost.longitude, distance);
        // The int cast drops the fractional meters.
        return new Pair<>(middlePoint, (int)distance[0]);
    }
}
