package app.pelrerel.flags

import androidx.compose.runtime.internal.StabilityInferred
import app.featureflags.FeatureFlag

/**
 * Enabled unless overridden; the key string, not the object name, identifies this flag.
 */
@StabilityInferred(parameters = 0)
object PelreRelCheckInFlag : FeatureFlag() {
    override fun getDefaultEnabled(): Boolean = true

    override fun getTitle(): String = "Safety Button Check-In"

    override fun getKey(): String = "SAFETY_BUTTON_CHECK_IN"
}
