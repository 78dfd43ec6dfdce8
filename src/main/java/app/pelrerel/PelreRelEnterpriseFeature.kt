package app.pelrerel

import app.featureflags.AbstractErrorResponse

object PelreRelEnterpriseFeature : AbstractErrorResponse() {
    private val displayName = "Safety Button Enterprise"
    private val key = "SAFETY_BUTTON_ENTERPRISE"
    /**
     * Reports false as this feature's default enabled state.
     */
    override fun getDefaultEnabled(): Boolean = false
}
