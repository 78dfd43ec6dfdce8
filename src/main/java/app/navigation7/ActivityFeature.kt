package app.navigation7

import app.analytics2.FeatureName

/**
 * Analytics feature name for the Activity screen.
 */
object ActivityFeature : FeatureName("Activity")
