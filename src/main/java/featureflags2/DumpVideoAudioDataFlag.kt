/*
 * Feature flag object with a private key name and description, both held as constants. Reading
 * fallbackValue always throws AbstractMethodError.
 */
package featureflags2

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object DumpVideoAudioDataFlag : FeatureFlag() {
    private const val keyName = "Dump Video Audio Data"
    private const val description = "SHOULD_DUMP_VIDEO_AUDIO_DATA"

    override val fallbackValue: Any?
        get() = throw AbstractMethodError()
}
