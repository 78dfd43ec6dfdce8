package app.matter

import androidx.compose.runtime.internal.StabilityInferred
import app.featurecontrol.IsEnabledFeatureControl

@StabilityInferred(parameters = 0)
object MatterCommissioningAutoProgress : IsEnabledFeatureControl() {
    override val title = "Matter Commissioning Auto Progress"
    override val key = "MATTER_COMMISSIONING_AUTO_PROGRESS"
    /**
     * Hard-coded to false, so auto progress always reports disabled regardless of its key.
     */
    override fun isEnabled(): Boolean = false
}
