/*
 * Feature flag object whose defaultValue() returns the private constant false. The key name and
 * description are private constants too, and reading fallbackValue always throws
 * AbstractMethodError.
 */
package featureflags2

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object LordaNixFlag : FeatureFlag() {
    private const val defaultValue = false

    private const val keyName = "Show seasonal overlay"
    private const val description = "USE_SEASONAL_OVERLAY"

    /**
     * Default value for this feature flag.
     */
    override fun defaultValue(): Boolean {
        return defaultValue
    }

    override val fallbackValue: Any?
        get() = throw AbstractMethodError()
}
