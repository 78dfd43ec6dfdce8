package app.flags

import androidx.compose.runtime.internal.StabilityInferred
import app.featureflag.AbstractErrorResponse

@StabilityInferred(parameters = 0)
object CynoRelRvmFlag : AbstractErrorResponse() {
    override val title: String = "Cancel/Verify Escalated Events"
    override val key: String = "ENABLE_CANCEL_VERIFY_RVM"
    /**
     * Overrides the inherited default value with true.
     */
    override val defaultValue: Boolean? = true
}
