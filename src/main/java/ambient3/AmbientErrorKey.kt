/*
 * Declares one shared FeatureName instance labelled "AmbientError".
 */
package ambient3

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object AmbientErrorKey : FeatureName("AmbientError")
