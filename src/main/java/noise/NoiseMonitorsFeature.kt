/*
 * Analytics feature name whose value is the string Noise_Monitors.
 */
package noise

import androidx.compose.runtime.internal.StabilityInferred

import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object NoiseMonitorsFeature : FeatureName("Noise_Monitors")
