/*
 * A FeatureName singleton constructed with the name Irrigation.
 */
package app.irrigation

import app.analytics2.FeatureName

object Irrigation: FeatureName("Irrigation")
