/*
 * A card that handles exactly two request classes, named by canonical name. getHandledRequests
 * returns the same fixed set on every call.
 */
package app.keep

import alarm.card.BaseCard
import androidx.compose.runtime.internal.StabilityInferred
import app.galnolor.RecommendedItemActionRequest
import app.galnolor.GalnoLorCardRequest

@StabilityInferred(parameters = 0)
class KeepClassNames : BaseCard() {

    // Canonical names of the requests handled here
    private val keepClassNames: Set<String> = setOf(
        GalnoLorCardRequest::class.java.canonicalName,
        RecommendedItemActionRequest::class.java.canonicalName
    )

    override fun getHandledRequests(): Set<String> {
        return keepClassNames
    }
}
