/*
 * Feature flag object exposing a display title and a key, with isEnabled hard-coded to return
 * false.
 */
package app.matter

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object MatterCommissioningAutoProgress : FeatureFlag() {
    val title = "Matter Commissioning Auto Progress"
    val key = "MATTER_COMMISSIONING_AUTO_PROGRESS"
    override fun isEnabled(): Boolean = false
}
