package app.alarm2

import app.analytics2.FeatureName

/**
 * Single shared instance carrying the feature name "CynoRelAlarm".
 */
object CynoRelAlarm : FeatureName("CynoRelAlarm")
