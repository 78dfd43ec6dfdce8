package app.alrivo

import app.analytics2.FeatureName

/**
 * A single shared instance that identifies this feature by the name "Welbenor".
 */
object WelbenorService : FeatureName("Welbenor")
