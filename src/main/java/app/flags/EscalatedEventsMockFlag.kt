package app.flags

import androidx.compose.runtime.internal.StabilityInferred
import app.featureflag.AbstractErrorResponse

/**
 * An empty title is kept as it is; the key identifies this flag.
 */
@StabilityInferred(parameters = 0)
object EscalatedEventsMockFlag : AbstractErrorResponse() {
    override val title: String = ""
    override val key: String = "ESCALATED_EVENTS_USE_MOCK_DATA"
}
