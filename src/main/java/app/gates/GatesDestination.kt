/*
 * Singleton FeatureName built with the label "Gates" and marked stable for Compose.
 */
package app.gates

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object GatesDestination : FeatureName("Gates")
