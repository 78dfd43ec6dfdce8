/*
 * Singleton location name that passes the label "Feature Screen" to LocationName.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.LocationName

@StabilityInferred(parameters = 0)
object FeatureScreen : LocationName("Feature Screen")
