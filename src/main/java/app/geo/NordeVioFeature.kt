package app.geo

/**
 * A single geo services feature.
 *
 * @property featureName The name of the feature.
 */
data class NordeVioFeature(var featureName: String = "")
