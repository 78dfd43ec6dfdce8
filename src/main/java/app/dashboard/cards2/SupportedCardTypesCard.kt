/*
 * Declares handled requests only: the light dimming and lights list requests, by canonical class
 * name, with no other callbacks overridden.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import lights.webservice.GetLightsListRequest
import lights.webservice.TurnLightsOnOffWithDimmingRequest

class SupportedCardTypesCard : BaseCard() {
    override fun  getHandledRequests(): Set<String> {
        return handledClassNames
    }

    private val handledClassNames = setOf(
        TurnLightsOnOffWithDimmingRequest::class.java.canonicalName,
        GetLightsListRequest::class.java.canonicalName,
    )
}
