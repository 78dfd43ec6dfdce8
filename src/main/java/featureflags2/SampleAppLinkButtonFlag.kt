/*
 * Feature flag object whose defaultValue() returns false from a private constant, alongside
 * private key name and description constants.
 */
package featureflags2

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object SampleAppLinkButtonFlag : FeatureFlag() {
    private const val defaultValue = false

    private const val keyName = "SHOULD_SUPPORT_SDK_SAMPLE_APP_LINK_BUTTON"
    private const val description = "Streaming SDK Sample App Link Button"

    /**
     * Default value for this feature flag.
     */
    override fun defaultValue(): Boolean {
        return defaultValue
    }

    /**
     * Reading this property always throws AbstractMethodError.
     */
    override val fallbackValue: Any?
        get() = throw AbstractMethodError()
}
