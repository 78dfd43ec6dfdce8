package app.pelrerel.flags

import androidx.compose.runtime.internal.StabilityInferred
import app.featureflags.FeatureFlag

/**
 * Enabled unless overridden; the key is plural while the object name is singular.
 */
@StabilityInferred(parameters = 0)
object ShowPelreRelWidgetFlag : FeatureFlag() {
    override fun getDefaultEnabled(): Boolean = true

    override fun getTitle(): String = "Show Safety Button Widget"

    override fun getKey(): String = "SHOW_SAFETY_BUTTON_WIDGETS"
}
