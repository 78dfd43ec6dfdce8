/*
 * Feature flag object whose defaultValue() returns false. It has private key name and description
 * constants, and its fallbackValue getter always throws AbstractMethodError.
 */
package featureflags2

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object MvtuFlag : FeatureFlag() {
    private const val defaultValue = false

    private const val keyName = "SHOULD_SUPPORT_MVTU"
    private const val description = "Enable MVTU"

    /**
     * Default value for this feature flag.
     */
    override fun defaultValue(): Boolean = defaultValue

    override val fallbackValue: Any?
        get() = throw AbstractMethodError()
}
