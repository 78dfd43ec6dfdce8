/*
 * Declares one shared FeatureName instance labelled "AmbientCareGiver".
 */
package ambient3

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object AmbientCareGiverKey : FeatureName("AmbientCareGiver")
