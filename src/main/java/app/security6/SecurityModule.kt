package app.security6

import app.analytics2.FeatureName

/**
 * Security Module
 */
object SecurityModule : FeatureName("Security")
