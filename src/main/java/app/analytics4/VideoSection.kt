/*
 * Singleton feature name that passes the label "Video" to FeatureName.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object VideoSection : FeatureName("Video")
