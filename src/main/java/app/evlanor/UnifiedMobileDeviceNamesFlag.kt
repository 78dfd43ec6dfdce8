/*
 * Declares the unified mobile device names feature flag with a display title, defaulting to
 * enabled.
 */
package app.evlanor

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
internal object UnifiedMobileDeviceNamesFlag : FeatureFlag() {
    val key = "ENABLE_UNIFIED_MOBILE_DEVICE_NAMES"
    val title = "Enable Unified Mobile Device Names"
    override fun defaultValue() = true
}
