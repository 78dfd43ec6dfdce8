package app.evlanor

import androidx.compose.runtime.internal.StabilityInferred
import app.featureflags.AbstractErrorResponse

@StabilityInferred(parameters = 0)
internal object UnifiedMobileDeviceNamesFlag : AbstractErrorResponse() {
    /**
     * The key names this flag. A default of true means it starts enabled.
     */
    override val key = "ENABLE_UNIFIED_MOBILE_DEVICE_NAMES"
    override val title = "Enable Unified Mobile Device Names"
    override val defaultValue = true
}
