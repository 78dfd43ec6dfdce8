/*
 * Declares a singleton that passes the label "Cars" to FeatureName.
 */
package app.category.cars

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.FeatureName

@StabilityInferred(parameters = 0)
object CarsCategory : FeatureName("Cars")
