/*
 * Declares a single shared FeatureName object labelled "Switches".
 */
package switches

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object Switches: FeatureName("Switches")
