package app.nordevio

import app.analytics2.FeatureName

/**
 * The geo-services feature as the analytics name it is reported under (its settings screen is
 * "Geo-Services Settings").
 */
object NordeVioSection : FeatureName("Geo-Services")
