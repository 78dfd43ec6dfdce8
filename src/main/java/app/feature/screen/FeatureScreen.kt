package app.feature.screen

import app.analytics2.LocationName

/**
 * Location name object for feature screen
 */
object FeatureScreen : LocationName("Feature Screen")
