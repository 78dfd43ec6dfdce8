package featureflags2

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

/**
 * Feature flag for enabling Full Duplex Audio support for Third-Party Cameras
 */
@StabilityInferred(parameters = 0)
object FullDuplexAudioFlag : FeatureFlag() {
    private const val keyName = "THIRD_PARTY_FULL_DUPLEX_AUDIO"
    /**
     * Unlike the sibling flags, this one defaults to enabled.
     */
    private const val defaultValue = true
    private val description = "Enable Full Duplex Audio for Third-Party Cameras"

    override fun defaultValue() = defaultValue

    /**
     * Reading fallbackValue always throws AbstractMethodError.
     */
    override val fallbackValue: Any?
        get() = throw AbstractMethodError()
}
