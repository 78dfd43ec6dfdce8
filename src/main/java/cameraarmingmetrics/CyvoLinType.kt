package cameraarmingmetrics

import app.analytics2.FeatureName

/**
 * The camera arming card's feature name, which its metrics are reported under.
 */
object CyvoLinType : FeatureName("CyvoLin")
