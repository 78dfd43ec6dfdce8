package app.jalnolio

import app.analytics2.FeatureName

/**
 * A single shared instance carries the fixed feature name "JalnoLio".
 */
object JalnoLioRoute : FeatureName(featureName = "JalnoLio")
