/*
 * Declares one feature flag object with a display title and key, which defaults to enabled.
 */
package app.flags

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object CynoRelRvmFlag : FeatureFlag() {
    val title: String = "Cancel/Verify Escalated Events"
    val key: String = "ENABLE_CANCEL_VERIFY_RVM"
    override fun defaultValue() = true
}
