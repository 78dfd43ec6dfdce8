/*
 * Feature flag object with private key name and description constants. Its defaultValue() returns
 * false, and its fallbackValue getter always throws AbstractMethodError.
 */
package featureflags2

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object VideoSettingsRedesignFlag : FeatureFlag() {
    private const val defaultValue = false

    private const val keyName = "Enable Video Settings Redesign"
    private const val description = "ENABLE_VIDEO_SETTINGS_REDESIGN"

    override fun defaultValue(): Boolean {
        return defaultValue
    }

    override val fallbackValue: Any?
        get() = throw AbstractMethodError()
}
