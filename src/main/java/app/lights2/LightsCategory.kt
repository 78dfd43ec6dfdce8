package app.lights2

import app.analytics2.FeatureName

/**
 * [FeatureName] for lights.
 */
object LightsCategory : FeatureName("Lights")
