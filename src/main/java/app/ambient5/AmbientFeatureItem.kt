/*
 * Wraps one FeatureType, defaulting to UNKNOWN when none is given.
 */
package app.ambient5

import app.ambient4.FeatureType

data class AmbientFeatureItem(
    var featureType: FeatureType = FeatureType.UNKNOWN
) {
}
