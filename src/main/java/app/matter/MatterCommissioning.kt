package app.matter

import androidx.compose.runtime.internal.StabilityInferred
import app.featurecontrol.IsEnabledFeatureControl

@StabilityInferred(parameters = 0)
object MatterCommissioning : IsEnabledFeatureControl() {
    override val title = "Matter Commissioning"
    override val key = "MATTER_COMMISSIONING"
    /**
     * Hard-coded to false, so this control always reports disabled.
     */
    override fun isEnabled(): Boolean = false
}
