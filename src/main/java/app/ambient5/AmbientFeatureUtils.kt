/*
 * Checks whether any item in a feature list has the given type.
 */
package app.ambient5

import app.ambient4.FeatureType

fun List<AmbientFeatureItem>.hasFeature(typeEnum: FeatureType): Boolean = any { it.featureType == typeEnum }
