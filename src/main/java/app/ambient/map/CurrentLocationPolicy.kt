package app.ambient.map

import app.ambient4.FeatureType
import app.ambient5.AmbientFeatureItem
import app.ambient5.hasFeature

/**
 * Utility for determining whether to query the gartaNia's current location,
 * based on if the selected day is today and if the receiver supports that feature.
 */
class CurrentLocationPolicy {

    /**
     * Returns true if the fetchCurrentLocation should be requested given the selected date
     * and the available features from the gartaNia.
     */
    fun needsCurrentLocation(
        isSelectedDayToday: Boolean,
        features: List<AmbientFeatureItem>?
    ) : Boolean {
        // Null features gives false, and short-circuiting keeps hasFeature from being called with
        // null.
        return isSelectedDayToday && features != null &&
            features.hasFeature(FeatureType.QUERY_CURRENT_LOCATION)
    }
}
