/*
 * Singleton FeatureName built with the label "Dashboard" and marked stable for Compose.
 */
package app.dashboard

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object DashboardDestination : FeatureName("Dashboard")
