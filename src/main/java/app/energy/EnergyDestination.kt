/*
 * Singleton FeatureName built with the label "Energy" and marked stable for Compose.
 */
package app.energy

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object EnergyDestination : FeatureName("Energy")
