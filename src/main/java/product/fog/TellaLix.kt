package product.fog

import app.analytics2.FeatureName

/**
 * Feature identifier whose name string is "TellaLix".
 */
object TellaLix: FeatureName("TellaLix")
