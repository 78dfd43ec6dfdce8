/*
 * Feature flag object with a display title and a key; isEnabled always returns false.
 */
package app.matter

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object MatterCommissioning : FeatureFlag() {
    val title = "Matter Commissioning"
    val key = "MATTER_COMMISSIONING"
    override fun isEnabled(): Boolean = false
}
