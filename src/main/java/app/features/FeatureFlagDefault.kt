package app.features

import app.response.AbstractErrorResponse

object FeatureFlagDefault: AbstractErrorResponse() {
    /**
     * Always false and never null, despite the nullable return type.
     */
    override fun defaultValue(): Boolean? {
        return false
    }
}
