/*
 * Declares a singleton that passes the label "Wellness" to FeatureName.
 */
package app.category.wellness

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object WellnessCategory : FeatureName("Wellness")
