/*
 * Registers the Doorbell feature name used by the analytics code.
 */
package doorbell2

import app.analytics2.FeatureName

object Doorbell : FeatureName("Doorbell")
